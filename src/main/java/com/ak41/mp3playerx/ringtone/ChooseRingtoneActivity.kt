/*
 * Hosts a two-page pager (song chooser at position 0, song cutter at position 1) under a toolbar
 * that switches between a title with a search button and a search field. Text typed in the field
 * goes through setSearchView only to the page showing now. Closing the search resets both pages,
 * and a back press closes an open search before it leaves the screen. The pages must be added in
 * setupTab before any search call, because each lookup casts the fragment at a fixed position.
 */
package com.ak41.mp3playerx.ringtone

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.ak41.mp3playerx.R
import com.ak41.mp3playerx.adapter.PagerAdapter
import com.ak41.mp3playerx.base.BaseActivity
import com.ak41.mp3playerx.databinding.ActivityChooseRingtoneBinding
import com.simplemobiletools.commons.extensions.setSafeOnClickListener

class ChooseRingtoneActivity : BaseActivity() {
    /**
     * Inflated on first use, which is setContentView in onCreate.
     */
    private val binding by lazy { ActivityChooseRingtoneBinding.inflate(layoutInflater) }
    private var adapter: PagerAdapter? = null
    private var themeCustom = false
    fun closeKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.edtSearch.windowToken, 0)
    }

    /**
     * Back first closes an open search, so a second press is needed to leave the screen.
     */
    override fun onBackPressed() {
        if (binding.edtSearch.isShown) {
            onClickCloseSearch()
        } else {
            super.onBackPressed()
        }
    }
    /**
     * Both pages are reset, not only the current one, so a filter left on the other page is
     * cleared too.
     */
    fun onClickCloseSearch() {
        binding.edtSearch.visibility = View.GONE
        closeKeyboard()
        binding.tvName.visibility = View.VISIBLE
        binding.btnSearch.visibility = View.VISIBLE
        // Clearing the text fires onTextChanged with empty text, which already resets the current
        // page before the explicit resets below.
        binding.edtSearch.setText("")
        // The cast fails if position 0 is not a FragmentChooseSongs, so it relies on the order
        // used in setupTab.
        val v: FragmentChooseSongs = adapter?.instantiateItem(binding.viewPager, 0) as FragmentChooseSongs
        v.setSearchView(false, "")
        val v1: FragmentSongCutter = adapter?.instantiateItem(binding.viewPager, 1) as FragmentSongCutter
        v1.setSearchView(false, "")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        init()
        binding.apply {
            ivBack.setOnClickListener {
                onBackPressed()
            }
            btnSearch.setSafeOnClickListener {
                binding.btnSearch.visibility = View.GONE
                binding.edtSearch.visibility = View.VISIBLE
                binding.tvName.visibility = View.GONE
                binding.edtSearch.requestFocus()
                showKeyboard()
            }

            edtSearch.addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                // Any non-empty text filters and empty text clears the filter, so deleting the
                // last letter of "a" shows the full list again.
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    if (charSequence.isNotEmpty()) {
                        setSearchView(true, charSequence.toString())
                    } else {
                        setSearchView(false, "")
                    }
                }
                override fun afterTextChanged(editable: Editable) {
                }
            })
        }
    }
    /**
     * Pages other than 0 and 1 are ignored; a page that is not current keeps its old filter until
     * onClickCloseSearch runs.
     */
    public fun setSearchView(isSearch : Boolean, newText : String){
        if (binding.viewPager.currentItem == 0) {
            val fragmentChooseSongs  = adapter?.instantiateItem(binding.viewPager, 0) as FragmentChooseSongs
            fragmentChooseSongs.setSearchView(isSearch, newText)
        } else if (binding.viewPager.currentItem == 1) {
            val FragmentStorage = adapter?.instantiateItem(binding.viewPager, 1) as FragmentSongCutter
            FragmentStorage.setSearchView(isSearch, newText)
        }
    }

    /**
     * The order of addFragment calls sets the positions that setSearchView and onClickCloseSearch
     * cast against.
     */
    fun setupTab() {
        adapter = PagerAdapter(supportFragmentManager).apply {
            addFragment(FragmentChooseSongs(), getString(R.string.tile_cut_ringtone))
        }
        adapter?.addFragment(FragmentSongCutter(), getString(R.string.past_ringtone))
        binding.viewPager.adapter = adapter
        binding.tabs.setViewPager(binding.viewPager, true)
    }

    fun showKeyboard() {
        val edtSearch: EditText = findViewById(R.id.edt_search)
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Called after requestFocus so the field that just gained focus receives the input.
        imm.showSoftInput(edtSearch, InputMethodManager.SHOW_IMPLICIT)

    }

    /**
     * Runs from onCreate after setContentView, so the pager exists before the click listeners are
     * wired.
     */
    override fun init() {
        setupTab()
    }
}
