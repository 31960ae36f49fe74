/*
 * Shows languages as single-choice rows. A row is checked when its code equals the stored
 * languageCode. A tap stores that code, redraws every row and passes the language to onSelect.
 */
package com.ak41.mp3playerx.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.ak41.mp3playerx.data.model.Language

class AdapterLanguage(private val onSelect: (Language) -> Unit) :
    RecyclerView.Adapter<AdapterLanguage.LanguageHolder>() {

    private val listLanguage = ArrayList<Language>()
    private var languageCode = ""

    class LanguageHolder(val tvName: CheckedTextView) : RecyclerView.ViewHolder(tvName)

    fun setLanguage(languageCode: String) {
        this.languageCode = languageCode
        notifyDataSetChanged()
    }

    /**
     * Replaces the shown list with the given languages, keeping the current checked code.
     */
    fun updateTheme(list: List<Language>) {
        listLanguage.clear()
        listLanguage.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageHolder =
        LanguageHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
        )

    override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
        val language = listLanguage[position]
        holder.tvName.text = language.languageName
        holder.tvName.isChecked = language.languageCode == languageCode
        holder.itemView.setOnClickListener {
            // The code is stored before onSelect is called, so the check moves to the tapped row
            // even if the callback does nothing. The full redraw unchecks the previously checked
            // row.
            setLanguage(language.languageCode)
            onSelect(language)
        }
    }

    override fun getItemCount(): Int = listLanguage.size
}
