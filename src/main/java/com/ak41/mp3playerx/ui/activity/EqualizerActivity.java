/*
 * Lets the user shape playback sound with five band sliders, a bass gauge, a virtualizer gauge, a
 * preset spinner and on/off switches, and forwards changes to MusicPlayerService as Intents that
 * carry an action string and extras. onCreate binds the views and loads presets in initView, then
 * restores the bass and virtualizer state in initAction. Presets come from EqualizerDao as two
 * lists, lstCustomPreset and lstSpinner, which are kept index for index so that a spinner position
 * picks the matching CustomPreset. The customPreset field is the preset that band drags edit and
 * send, and onPause and onDestroy write it back when it carries the custom name. Band levels move
 * between seekbar positions and stored values through convertProgress and convertCustomPreset,
 * while switch states and gauge values persist in PreferenceUtils.
 */
package com.ak41.mp3playerx.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.adapter.PresetNameAdapter;
import com.ak41.mp3playerx.adapter.SpinnerAdapter;
import com.ak41.mp3playerx.base.BaseActivity2;
import com.ak41.mp3playerx.data.model.CustomPreset;
import com.ak41.mp3playerx.database.EqualizerDao;
import com.ak41.mp3playerx.database.SqliteHelper;
import com.ak41.mp3playerx.service.MusicPlayerService;
import com.ak41.mp3playerx.utils.AdaptiveBanner;
import com.ak41.mp3playerx.utils.AdsFullNew;
import com.ak41.mp3playerx.utils.PreferenceUtils;
import com.ak41.mp3playerx.utils.ToastUtils;
import com.ak41.mp3playerx.widget.VerticalSeekBar;
import com.ak41.mp3playerx.widget.gaugeseekbar.GaugeSeekBar;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EqualizerActivity extends BaseActivity2 {

    /**
     * Name-entry dialog opened from the save dialog's add-new button. It is held in a field so
     * onDestroy can dismiss it if it is still showing.
     */
    public Dialog dialog;
    @BindView(R.id.spinner)
    public Spinner spiner;
    @BindView(R.id.textView2)
    public TextView tv_slider1;
    @BindView(R.id.textView3)
    public TextView tv_slider2;
    @BindView(R.id.textView4)
    public TextView tv_slider3;
    @BindView(R.id.textView5)
    public TextView tv_slider4;
    @BindView(R.id.textView6)
    public TextView tv_slider5;
    @BindView(R.id.sw_equalizer)
    public Switch sw_equalizer;
    @BindView(R.id.btn_back)
    public ImageView btn_back;
    @BindView(R.id.mySeekBar0)
    public VerticalSeekBar slider1;
    @BindView(R.id.mySeekBar1)
    public VerticalSeekBar slider2;
    @BindView(R.id.mySeekBar2)
    public VerticalSeekBar slider3;
    @BindView(R.id.mySeekBar3)
    public VerticalSeekBar slider4;
    @BindView(R.id.mySeekBar4)
    public VerticalSeekBar slider5;
    @BindView(R.id.bassSlider)
    public GaugeSeekBar bassSlider;
    @BindView(R.id.virtualSlider)
    public GaugeSeekBar virtualSlider;
    @BindView(R.id.adView)
    public FrameLayout adView;
    @BindView(R.id.sw_enable_bass)
    public Switch sw_EnableBass;
    @BindView(R.id.style_1)
    public ImageView style1;
    @BindView(R.id.style_2)
    public ImageView style2;
    @BindView(R.id.img_save_preset)
    public ImageView img_save_preset;
    @BindView(R.id.tooltip_equalizer)
    public ConstraintLayout tooltip_equalizer;
    @BindView(R.id.btn_know)
    public TextView btnKnow;
    @BindView(R.id.transparent)
    public View transparent;
    /**
     * Shared preferences wrapper holding the switch states, the saved spinner position and the two
     * gauge values.
     */
    private PreferenceUtils preferenceUtils;
    private SpinnerAdapter spinnerAdapter;
    private EqualizerDao equalizerDao;
    /**
     * Preset names the spinner shows. getAllCustomPreset refills it from lstCustomPreset, so index
     * i names lstCustomPreset.get(i).
     */
    private ArrayList<String> lstSpinner;
    /**
     * Full preset rows from EqualizerDao. Spinner position i reads element i, so the order must
     * match lstSpinner.
     */
    private ArrayList<CustomPreset> lstCustomPreset;
    /**
     * Preset that is currently selected or being edited. The stop-tracking handlers write band
     * levels into it, sendStrengthEqualizer sends and stores it, and updateCustomPreset saves it
     * on pause.
     */
    private CustomPreset customPreset;
    /**
     * Save-preset dialog built by savePreset. It is kept in a field so onDestroy can dismiss it.
     */
    private Dialog dialog_save;
    private SqliteHelper sqliteHelper;
    /**
     * Last bass gauge step sent to the service. It starts at 0, so a callback that reports 0
     * before any change sends nothing.
     */
    private int lastBass = 0;
    /**
     * Same role as lastBass, for the virtualizer gauge.
     */
    private int lastVirtuarl = 0;

    /**
     * Animates the seekbar's "progress" property from its current value to the target over one
     * second, slowing toward the end. The listeners only call sendStrengthEqualizer when fromUser
     * is true.
     */
    private void animateProgression(SeekBar mySeekBar, int value) {
        ObjectAnimator animation = ObjectAnimator.ofInt(mySeekBar, "progress", mySeekBar.getProgress(), value);
        animation.setDuration(1000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        mySeekBar.clearAnimation();
    }

    /**
     * Switches all five band sliders between active and inactive. It swaps thumbs and tints the
     * progress layer pink or gray through setProgressBarColor.
     */
    private void enableSlider(boolean value) {
        if (value) {
            slider1.setEnabled(true);
            slider2.setEnabled(true);
            slider3.setEnabled(true);
            slider4.setEnabled(true);
            slider5.setEnabled(true);
            slider1.setThumb(getResources().getDrawable(R.drawable.ic_thumb));
            slider2.setThumb(getResources().getDrawable(R.drawable.ic_thumb));
            slider3.setThumb(getResources().getDrawable(R.drawable.ic_thumb));
            slider4.setThumb(getResources().getDrawable(R.drawable.ic_thumb));
            slider5.setThumb(getResources().getDrawable(R.drawable.ic_thumb));
            setProgressBarColor(slider1, Color.parseColor("#e25ab9"));
            setProgressBarColor(slider2, Color.parseColor("#e25ab9"));
            setProgressBarColor(slider3, Color.parseColor("#e25ab9"));
            setProgressBarColor(slider4, Color.parseColor("#e25ab9"));
            setProgressBarColor(slider5, Color.parseColor("#e25ab9"));

            // The spinner and the save button follow the same state, so presets can't be picked or
            // saved while the equalizer is off.
            spiner.setEnabled(true);
            img_save_preset.setEnabled(true);
        } else {
            slider1.setEnabled(false);
            slider2.setEnabled(false);
            slider3.setEnabled(false);
            slider4.setEnabled(false);
            slider5.setEnabled(false);
            slider1.setThumb(getResources().getDrawable(R.drawable.ic_thumb_off));
            slider2.setThumb(getResources().getDrawable(R.drawable.ic_thumb_off));
            slider3.setThumb(getResources().getDrawable(R.drawable.ic_thumb_off));
            slider4.setThumb(getResources().getDrawable(R.drawable.ic_thumb_off));
            slider5.setThumb(getResources().getDrawable(R.drawable.ic_thumb_off));
            setProgressBarColor(slider1, Color.GRAY);
            setProgressBarColor(slider2, Color.GRAY);
            setProgressBarColor(slider3, Color.GRAY);
            setProgressBarColor(slider4, Color.GRAY);
            setProgressBarColor(slider5, Color.GRAY);

            spiner.setEnabled(false);
            img_save_preset.setEnabled(false);
        }
    }

    /**
     * Wires the bass/virtualizer switch and the back button, then restores the gauges' enabled
     * look and positions from preferences. It runs after initView, because it needs bound views
     * and preferenceUtils.
     */
    private void initAction() {

        sw_EnableBass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // One switch drives both effects, so the two preference keys always receive the
                // same value.
                preferenceUtils.putBoolean("PREF_ENABLE_BASSBOSSTER", isChecked);
                preferenceUtils.putBoolean("PREF_ENABLE_VITUARLIZER", isChecked);
                Intent intent = new Intent(EqualizerActivity.this, MusicPlayerService.class);
                intent.setAction("PREF_ENABLE_BASSBOSSTER");
                intent.putExtra("PREF_ENABLE_BASSBOSSTER", isChecked);
                intent.putExtra("PREF_ENABLE_VITUARLIZER", isChecked);
                // startService can throw when the app is not allowed to start a background
                // service. On Android O and later the fallback starts it as a foreground service
                // instead.
                try {
                    EqualizerActivity.this.startService(intent);
                } catch (Exception e) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        startForegroundService(intent);
                    else
                        startService(intent);
                }
                // A copy of the same intent with the virtualizer action follows, outside the try
                // block, so the service receives one intent per effect action.
                startService(new Intent(intent).setAction("PREF_ENABLE_VITUARLIZER"));

                // Gauges accept touch only while the effects are on; the thumb drawable and the
                // filter mark the state visually.
                if (isChecked) {
                    bassSlider.setInteractive(true);
                    bassSlider.setThumbDrawable(getResources().getDrawable(R.drawable.ic_thumb));
                    virtualSlider.setInteractive(true);
                    virtualSlider.setThumbDrawable(getResources().getDrawable(R.drawable.ic_thumb));
                    bassSlider.setFilterNoral();
                    virtualSlider.setFilterNoral();
                } else {
                    bassSlider.setInteractive(false);
                    bassSlider.setThumbDrawable(getResources().getDrawable(R.drawable.ic_thumb_off));
                    virtualSlider.setInteractive(false);
                    virtualSlider.setThumbDrawable(getResources().getDrawable(R.drawable.ic_thumb_off));
                    bassSlider.setFilterOff();
                    virtualSlider.setFilterOff();
                }
            }
        });

        // setChecked only fires the listener when the state actually changes, so the branch below
        // applies the gauge look for either saved value.
        boolean státusBass = preferenceUtils.getBoolean("PREF_ENABLE_BASSBOSSTER");
        sw_EnableBass.setChecked(státusBass);
        if (státusBass){
            bassSlider.setInteractive(true);
            virtualSlider.setInteractive(true);
            bassSlider.setThumbDrawable(getResources().getDrawable(R.drawable.ic_thumb));
            virtualSlider.setThumbDrawable(getResources().getDrawable(R.drawable.ic_thumb));
            bassSlider.setFilterNoral();
            virtualSlider.setFilterNoral();
        }else {
            bassSlider.setInteractive(false);
            virtualSlider.setInteractive(false);
            bassSlider.setThumbDrawable(getResources().getDrawable(R.drawable.ic_thumb_off));
            virtualSlider.setThumbDrawable(getResources().getDrawable(R.drawable.ic_thumb_off));
            bassSlider.setFilterOff();
            virtualSlider.setFilterOff();
        }
        // The gauge callbacks store step times 100, and the value is divided by 1000 here. For
        // example, step 5 is stored as 500 and restored as progress 0.5f.
        float bbVal = (float) (preferenceUtils.getBBSlider() / 1000.0);
        bassSlider.setProgress(bbVal);
        float vlVal = (float) (preferenceUtils.getVirSlider() / 1000.0);
        virtualSlider.setProgress(vlVal);

        // Routes the back arrow through onBackPressed, so it also gets the interstitial step.
        btn_back.setOnClickListener(view -> EqualizerActivity.this.onBackPressed());


    }

    /**
     * Binds views, loads presets and sets up the spinner, switches and sliders. The steps depend
     * on their order, because each one reads state that an earlier step created.
     */
    private void initView() {
        // Binding must come first, because every later call in this method reads bound views.
        ButterKnife.bind(EqualizerActivity.this, getWindow().getDecorView());
        preferenceUtils = PreferenceUtils.getInstance(this);
        // The gauge callbacks use preferenceUtils, which is assigned on the line above.
        setBassSlider();
        setVirtualSlider();
        customPreset = new CustomPreset();
        sqliteHelper = new SqliteHelper(this);
        equalizerDao = new EqualizerDao(sqliteHelper);
        // Both lists must be loaded before setSpinnerClick, which builds the adapter from
        // lstSpinner and reads lstCustomPreset at the saved position.
        lstSpinner = equalizerDao.getAllNamePreset();
        lstCustomPreset = equalizerDao.getAllPreset();
        setSpinnerClick();
        // setSwitchControl comes after setSpinnerClick because its slider handlers write into
        // customPreset, which setSpinnerClick assigns.
        setSwitchControl();
        checkTooltipEqualizer();
        slider1.setThumbOffset(0);
        slider2.setThumbOffset(0);
        slider3.setThumbOffset(0);
        slider4.setThumbOffset(0);
        slider5.setThumbOffset(0);
        // setPadding takes raw pixels, so the 8 here is not scaled by screen density.
        slider1.setPadding(8, 8, 8, 8);
        slider2.setPadding(8, 8, 8, 8);
        slider3.setPadding(8, 8, 8, 8);
        slider4.setPadding(8, 8, 8, 8);
        slider5.setPadding(8, 8, 8, 8);
    }

    /**
     * Opens a dialog that lists the custom preset names. The user either picks one to overwrite
     * with the given band levels or adds a new name. The parameter customPreset shadows the field,
     * so the listeners below save the snapshot built by saveCustomPreset, not the live selection.
     */
    private void savePreset(CustomPreset customPreset) {
        dialog_save = new Dialog(this);
        dialog_save.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog_save.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog_save.setContentView(R.layout.dialog_save_preset);
        RecyclerView rv_preset = dialog_save.findViewById(R.id.rv_preset);
        // lstAllNameFirst is a snapshot of all names taken when the dialog opens. Later checks use
        // it to tell an existing preset (update) from a name added during this dialog (done).
        ArrayList<String> lstCustom = equalizerDao.getCustomPreset();
        ArrayList<String> lstAllNameFirst = equalizerDao.getAllNamePreset();
        ArrayList<String> allNamePreset = equalizerDao.getAllNamePreset();
        final TextView tvEmpty = dialog_save.findViewById(R.id.empty_preset);

        // One-element arrays let the anonymous listeners change the chosen name and index, since
        // captured locals must be effectively final. The default is the first of all names,
        // replaced by the first custom name when any exist.
        final String[] namePreset = {allNamePreset.get(0)};

        if (lstCustom.size() > 0) {
            namePreset[0] = lstCustom.get(0);
        }

        final int[] positionUpdate = {0};
        final TextView btn_Save = dialog_save.findViewById(R.id.btnSave);
        // Saving needs at least one custom name to target.
        if (lstCustom.size() > 0) {
            btn_Save.setEnabled(true);
        } else {
            btn_Save.setEnabled(false);
        }
        ImageView btn_close = dialog_save.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_save.dismiss();
            }
        });
        PresetNameAdapter adapter = new PresetNameAdapter(this, equalizerDao, lstCustom, new PresetNameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String nameClick) {
                // Names are trimmed before the lookup. If the trimmed text does not match a stored
                // entry, indexOf returns -1, and the spinner position used on save becomes -1 + 10
                // = 9.
                namePreset[0] = nameClick.trim();
                positionUpdate[0] = lstCustom.indexOf(namePreset[0]);//vi tri khi lstCustom đã bớt
                // A name that existed when the dialog opened is an existing preset, so the button
                // reads as update; any other name reads as done.
                if (lstAllNameFirst.contains(nameClick.trim())) {
                    btn_Save.setText(getString(R.string.update_preset));
                } else {
                    btn_Save.setText(getString(R.string.done));
                }
            }
        }, new PresetNameAdapter.OnDeletePresetListener() {
            @Override
            public void onItemDelete(int position) {//khi xóa thì update lại lstCustomPreset
                // After a delete, the spinner list is reloaded, then a selection is made and
                // saved. That selection is the deleted position when it is past the last index,
                // otherwise the last index.
                getAllCustomPreset();//update lại lstCustomPreset
                if (position > spiner.getCount() - 1) {
                    spiner.setSelection(position);
                    preferenceUtils.setSpinnerPos(position);
                } else {
                    spiner.setSelection(spiner.getCount() - 1);
                    preferenceUtils.setSpinnerPos(spiner.getCount() - 1);
                }
                // lstCustom is the same list object passed to the adapter, so its size reflects
                // the names still listed.
                if (lstCustom.size() > 0) {
                    btn_Save.setEnabled(true);
                } else {
                    btn_Save.setEnabled(false);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        if (lstCustom.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
        }

        rv_preset.setAdapter(adapter);
        rv_preset.setHasFixedSize(true);
        // Rows are stacked vertically by a LinearLayoutManager.
        rv_preset.setLayoutManager(linearLayoutManager);
        rv_preset.setAdapter(adapter);

        TextView tv_add_new = dialog_save.findViewById(R.id.btn_add_new);
        tv_add_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a second dialog for typing a new preset name. setCancelable(false) means
                // it closes only through create or cancel.
                dialog = new Dialog(EqualizerActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_editext);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                Window window = dialog.getWindow();
                dialog.setCancelable(false);
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.CENTER;
                // Clears the blur flag so the content behind the dialog is not blurred.
                wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
                window.setAttributes(wlp);
                // The dialog spans the full window width and is as tall as its content.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                EditText editText = dialog.findViewById(R.id.edt_name);
                editText.requestFocus();
                TextView tv_create = dialog.findViewById(R.id.tv_create);
                tv_create.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Input that is blank after trimming is rejected with a warning, and the
                        // dialog stays open.
                        if (editText.getText().toString().trim().isEmpty()) {
                            ToastUtils.warning(EqualizerActivity.this, getString(R.string.please_enter_playlist));
                        } else {
                            String name = editText.getText().toString();
                            // The duplicate check compares the untrimmed text against lstCustom,
                            // while the name that gets stored is trimmed.
                            if (lstCustom.contains(name)) {
                                ToastUtils.warning(EqualizerActivity.this, getString(R.string.preset_duplicate));
                            } else {
                                btn_Save.setText(getString(R.string.done));
                                // The new name is appended, highlighted and scrolled into view,
                                // and it becomes the chosen name.
                                lstCustom.add(name);
                                adapter.setRowIndex(lstCustom.size() - 1);
                                rv_preset.scrollToPosition(lstCustom.size() - 1);
                                namePreset[0] = name.trim();
                                tvEmpty.setVisibility(View.GONE);
                                // The custom row is removed before the insert, and addNewPreset
                                // adds it back through addCustomPreset after a successful insert.
                                equalizerDao.deleteCustomPreset();
                                addNewPreset(dialog_save, customPreset, namePreset[0]);
                                if (lstCustom.size() > 0) {
                                    btn_Save.setEnabled(true);
                                } else {
                                    btn_Save.setEnabled(false);
                                }
                            }
                            // The keyboard is hidden and the dialog closed after both a successful
                            // add and a duplicate name, but not after blank input.
                            hideKeyboard(editText);
                            dialog.dismiss();
                        }
                    }
                });
                TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideKeyboard(editText);
                        dialog.dismiss();
                    }
                });
                // Asks for the soft keyboard to open with the dialog, since the name field already
                // has focus.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                dialog.show();
            }
        });
        btn_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (namePreset[0].equals("")) {
                    ToastUtils.warning(EqualizerActivity.this, R.string.select_preset_to_save);
                } else {
                    // Only a name that existed when the dialog opened is overwritten. Its custom
                    // row is removed first, then updatePreset runs with the lstCustom index plus
                    // 10 as the spinner position, so index 2 selects position 12. A name added
                    // during this dialog was already inserted by the add-new path, so the dialog
                    // just closes.
                    if (lstCustom.size() > 0) {
                        if (lstAllNameFirst.contains(namePreset[0])) {
                            equalizerDao.deleteCustomPreset();//xóa
                            updatePreset(dialog_save, customPreset, namePreset[0], positionUpdate[0] + 10);
                        } else {
                            dialog_save.dismiss();
                        }
                    } else {
                        dialog_save.dismiss();
                    }
                }
            }
        });
        dialog_save.show();
        dialog_save.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Writes customPreset back only when its name equals the ef_custom string, so saved named
     * presets are not overwritten here. onPause and onDestroy call it.
     */
    private void updateCustomPreset() {
        if (customPreset.presetName.equals(getString(R.string.ef_custom))) {
            equalizerDao.updatePreset(customPreset);
        }
    }

    /**
     * Names the preset and inserts it, treating -1 from insertPreset as a duplicate name. On
     * success it re-adds the custom row, reloads the spinner and selects the entry at count - 2,
     * the one just before the last.
     */
    public void addNewPreset(Dialog dialog, CustomPreset customPreset, String name) {
        customPreset.setPresetName(name);
        if (equalizerDao.insertPreset(customPreset) == -1) {
            ToastUtils.warning(EqualizerActivity.this, R.string.preset_duplicate);
        } else {
            ToastUtils.success(EqualizerActivity.this, R.string.save_preset_success);
            equalizerDao.addCustomPreset();
            getAllCustomPreset();
            spiner.setSelection(spiner.getCount() - 2);
        }

    }

    public void checkTooltipEqualizer() {
        if (PreferenceUtils.getInstance(this).getBoolean("PREP_TOOLTIP_EQ")) {
            tooltip_equalizer.setVisibility(View.GONE);
            sw_equalizer.setVisibility(View.VISIBLE);
            transparent.setVisibility(View.GONE);
        } else {
            sw_equalizer.setVisibility(View.GONE);
            transparent.setVisibility(View.VISIBLE);
            tooltip_equalizer.setVisibility(View.VISIBLE);
            btnKnow.setOnClickListener(
                    v -> {
                        PreferenceUtils.getInstance(this).putBoolean("PREP_TOOLTIP_EQ", true);
                        tooltip_equalizer.setVisibility(View.GONE);
                        sw_equalizer.setVisibility(View.VISIBLE);
                        transparent.setVisibility(View.GONE);
                    });
        }
    }

    /**
     * Reloads presets from the DAO and rebuilds the spinner adapter. Callers must set a selection
     * afterwards, because a new adapter starts from scratch.
     */
    public void getAllCustomPreset() {
        // The old preset list is emptied before the field is replaced by a fresh DAO list.
        // lstSpinner keeps its object and is refilled from presetName, so the names line up by
        // index.
        lstCustomPreset.clear();
        lstSpinner.clear();
        lstCustomPreset = equalizerDao.getAllPreset();
        for (int i = 0; i < lstCustomPreset.size(); i++) {
            lstSpinner.add(lstCustomPreset.get(i).presetName);
        }
        spinnerAdapter = new SpinnerAdapter(this, lstSpinner);
        spiner.setAdapter(spinnerAdapter);
        spinnerAdapter.notifyDataSetChanged();//cập nhập dữ liệu từ spinner
    }

    /**
     * Hides the soft keyboard using the window token of the given field.
     */
    public void hideKeyboard(EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        // Requests the interstitial before the normal back handling finishes the activity. The
        // callback returns null because it is a Kotlin function returning Unit.
        AdsFullNew.getInstance().showInterstitial(this, () -> null);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, otherwise the
        // framework throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_equalizer);
        // initView must run before initAction, which reads the bound views and preferenceUtils.
        initView();
        initAction();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        // heightPixels is in physical pixels, so whether the banner loads depends on resolution,
        // not on density-independent size.
        if (height >= 1280) {
            AdaptiveBanner.INSTANCE.initBannerAds(this,adView,getString(R.string.ads_banners),()->{});
        }
    }

    @Override
    public void onDestroy() {
        // Saves the custom preset, then dismisses any dialog still showing so its window does not
        // outlive the activity.
        updateCustomPreset();
        if (dialog_save != null && dialog_save.isShowing()) {
            dialog_save.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Saving on pause keeps custom band edits even if the activity is later killed without
        // onDestroy.
        updateCustomPreset();
        super.onPause();
    }

    /**
     * Builds a fresh preset from the five current slider positions, converted to levels, and opens
     * the save dialog. No name is set here; addNewPreset or updatePreset sets it.
     */
    @OnClick(R.id.img_save_preset)
    public void saveCustomPreset() {
        CustomPreset customPreset = new CustomPreset();
        customPreset.setSlider1(convertProgress(slider1.getProgress()));
        customPreset.setSlider2(convertProgress(slider2.getProgress()));
        customPreset.setSlider3(convertProgress(slider3.getProgress()));
        customPreset.setSlider4(convertProgress(slider4.getProgress()));
        customPreset.setSlider5(convertProgress(slider5.getProgress()));
        savePreset(customPreset);
    }

    /**
     * Animates each band slider to the level stored in the preset, converting levels to positions
     * through convertCustomPreset.
     */
    public void scrollSlider(CustomPreset customPreset) {
        convertCustomPreset(slider1, customPreset.getSlider1());
        convertCustomPreset(slider2, customPreset.getSlider2());
        convertCustomPreset(slider3, customPreset.getSlider3());
        convertCustomPreset(slider4, customPreset.getSlider4());
        convertCustomPreset(slider5, customPreset.getSlider5());
    }

    /**
     * Sends one band change to the service and persists customPreset. Each progress change during
     * a drag causes a service call and a database update.
     */
    public void sendStrengthEqualizer(String action, int progress) {
        // For spinner positions 0 to 9, moving a band switches to the last spinner entry, fills it
        // with all five current levels, and selects and saves that position.
        if (spiner.getSelectedItemPosition() <= 9) {
            customPreset = lstCustomPreset.get(lstSpinner.size() - 1);
            customPreset.setSlider1(convertProgress(slider1.getProgress()));
            customPreset.setSlider2(convertProgress(slider2.getProgress()));
            customPreset.setSlider3(convertProgress(slider3.getProgress()));
            customPreset.setSlider4(convertProgress(slider4.getProgress()));
            customPreset.setSlider5(convertProgress(slider5.getProgress()));
            spiner.setSelection(lstSpinner.size() - 1);
            preferenceUtils.setSpinnerPos(lstSpinner.size() - 1);
        }
        Intent intent = new Intent(EqualizerActivity.this, MusicPlayerService.class);
        intent.setAction(action);
        intent.putExtra("STRENGTH_EQUALIZER", progress);
        intent.putExtra("PREF_ENABLE_EQUALIZER", true);
        // The whole preset travels as an extra along with the single band strength.
        intent.putExtra("PRESET_CUSTOM", customPreset);
        startService(intent);
        equalizerDao.updatePreset(customPreset);
    }

    /**
     * Expects the seekbar's progress drawable to be a LayerDrawable whose progressshape layer is a
     * ClipDrawable, and tints only that layer. Other layout drawables would fail the casts.
     */
    public void setProgressBarColor(SeekBar seakBar, int newColor) {
        LayerDrawable layerDrawable = (LayerDrawable) seakBar.getProgressDrawable();
        ClipDrawable progressDrawable = (ClipDrawable) layerDrawable.findDrawableByLayerId(R.id.progressshape);
        progressDrawable.setColorFilter(newColor, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Fills the spinner, restores the saved position and installs the selection listener. It also
     * sets customPreset for the slider handlers.
     */
    public void setSpinnerClick() {
        spinnerAdapter = new SpinnerAdapter(this, lstSpinner);
        spiner.setAdapter(spinnerAdapter);
        spiner.setSelection(preferenceUtils.getSpinerPosition());
        spiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each selection sends the chosen index and its preset to the service, animates
                // the sliders to the preset's levels and saves the position.
                Intent intent = new Intent(EqualizerActivity.this, MusicPlayerService.class);
                intent.setAction("com.xturn.mp3equalizer.ACTION.CHANGEPRESET");
                intent.putExtra("NUMBER_PRESET", i);
                intent.putExtra("PRESET_CUSTOM", lstCustomPreset.get(i));
                try {
                    EqualizerActivity.this.startService(intent);
                } catch (Exception e) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        EqualizerActivity.this.startForegroundService(intent);
                    else
                        EqualizerActivity.this.startService(intent);
                }
                // The intent is started again here regardless of whether the try block succeeded.
                EqualizerActivity.this.startService(intent);
                scrollSlider(lstCustomPreset.get(i));
                customPreset = lstCustomPreset.get(i);
                preferenceUtils.setSpinnerPos(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Assigned here so customPreset is non-null before the slider handlers in setSwitchControl
        // can write into it.
        customPreset = lstCustomPreset.get(preferenceUtils.getSpinerPosition());
    }

    /**
     * Wires the master equalizer switch and the five band sliders, then restores the switch state
     * from preferences.
     */
    public void setSwitchControl() {
        sw_equalizer.setOnCheckedChangeListener(((compoundButton, b) -> {
            preferenceUtils.putBoolean("PREF_ENABLE_EQUALIZER", b);
            Intent intent = new Intent(EqualizerActivity.this, MusicPlayerService.class);
            intent.setAction("PREF_ENABLE_EQUALIZER");
            intent.putExtra("PREF_ENABLE_EQUALIZER", b);
            try {
                EqualizerActivity.this.startService(intent);
            } catch (Exception e) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    EqualizerActivity.this.startForegroundService(intent);
                else
                    EqualizerActivity.this.startService(intent);
            }
            // Slider enablement follows the switch, so disabling the equalizer also locks the
            // presets and the save button.
            enableSlider(b);
        }));
        slider1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Labels show the level divided by 100 with integer division, which truncates
                // toward zero: 1250 shows "12db" and -1250 shows "-12db".
                int data = convertProgress(progress);
                tv_slider1.setText(data / 100 + "db");
                // Only touch-driven changes reach the service; programmatic changes from
                // animations or restores only update the label.
                if (fromUser) {
                    sendStrengthEqualizer("com.xturn.mp3equalizer.ACTION.SLIDER1", data);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // When the drag ends, the final level is written into customPreset, which
            // updateCustomPreset saves later.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int data = convertProgress(seekBar.getProgress());
                customPreset.setSlider1(data);
            }
        });
        slider2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int data = convertProgress(progress);
                tv_slider2.setText(data / 100 + "db");
                if (fromUser) {
                    sendStrengthEqualizer("com.xturn.mp3equalizer.ACTION.SLIDER2", data);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int data = convertProgress(seekBar.getProgress());
                customPreset.setSlider2(data);
            }
        });
        slider3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int data = convertProgress(progress);
                tv_slider3.setText(data / 100 + "db");
                if (fromUser) {
                    sendStrengthEqualizer("com.xturn.mp3equalizer.ACTION.SLIDER3", data);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int data = convertProgress(seekBar.getProgress());
                customPreset.setSlider3(data);
            }
        });
        slider4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int data = convertProgress(progress);
                tv_slider4.setText(data / 100 + "db");
                if (fromUser) {
                    sendStrengthEqualizer("com.xturn.mp3equalizer.ACTION.SLIDER4", data);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int data = convertProgress(seekBar.getProgress());
                customPreset.setSlider4(data);
            }
        });
        slider5.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int data = convertProgress(progress);
                tv_slider5.setText(data / 100 + "db");
                if (fromUser) {
                    sendStrengthEqualizer("com.xturn.mp3equalizer.ACTION.SLIDER5", data);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int data = convertProgress(seekBar.getProgress());
                customPreset.setSlider5(data);
            }
        });

        // Registering the listener before setChecked lets a change of state send the enable
        // intent. The enableSlider call below covers the case where setChecked fires nothing.
        sw_equalizer.setChecked(preferenceUtils.getBoolean("PREF_ENABLE_EQUALIZER"));
        enableSlider(preferenceUtils.getBoolean("PREF_ENABLE_EQUALIZER"));
    }

    /**
     * Names the preset and updates its row, reporting -1 from the DAO as a failure. On success it
     * re-adds the custom row, reloads the spinner and selects pos.
     */
    public void updatePreset(Dialog dialog, CustomPreset customPreset, String name, int pos) {
        customPreset.setPresetName(name);
        if (equalizerDao.updatePreset(customPreset) == -1) {
            ToastUtils.error(EqualizerActivity.this, R.string.cant_update);
        } else {
            ToastUtils.success(EqualizerActivity.this, R.string.preset_update_successfully);
            equalizerDao.addCustomPreset();
            getAllCustomPreset();
            spiner.setSelection(pos);
        }
    }

    /**
     * Inverse of convertProgress: level -1000 becomes position 500, 1000 becomes 2500, and 0
     * becomes the centre 1500.
     */
    private void convertCustomPreset(VerticalSeekBar slider, int progress) {
        animateProgression(slider, progress != 0 ? 1500 + progress : 1500);
    }

    // Maps a seekbar position (0..3000) to a band level (-1500..1500)
    public int convertProgress(int progress) {
        // Each branch works out to progress - 1500. For example, 2000 gives 1500 - 1000 = 500, 500
        // gives -1000, and 1500 gives 0.
        return progress != -1500 ? (progress > 1500 ? 1500 - (3000 - progress) : (progress < 1500 ? (progress - 1500) : 0)) : -1500;
    }

    /**
     * Turns bass gauge steps into a knob rotation, a stored preference and a strength intent. The
     * intent is sent only when the step differs from lastBass.
     */
    public void setBassSlider() {
        bassSlider.setProgressChangedCallback(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
                // The knob image turns 10 degrees per step, so step 3 gives 30 degrees.
                style1.setRotation(integer * 10);
                if (lastBass != integer) {
                    // Step times 100 is both stored and sent, so step 3 gives 300. initAction
                    // divides it by 1000 on restore.
                    preferenceUtils.setBBSlider(integer * 100);
                    Intent intent = new Intent(EqualizerActivity.this, MusicPlayerService.class);
                    intent.setAction("com.xturn.mp3equalizer.ACTION.STRENGTH_BASS");
                    intent.putExtra("STRENGTH_BASSBOOSTER", integer * 100);
                    intent.putExtra("PREF_ENABLE_BASSBOSSTER", true);
                    try {
                        EqualizerActivity.this.startService(intent);
                    } catch (Exception e) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            EqualizerActivity.this.startForegroundService(intent);
                        else
                            EqualizerActivity.this.startService(intent);
                    }
                    lastBass = integer;
                }
                return null;
            }
        });
    }

    /**
     * Same pattern as setBassSlider for the virtualizer gauge, with its own action, extras,
     * preference key and lastVirtuarl guard.
     */
    public void setVirtualSlider() {
        virtualSlider.setProgressChangedCallback(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
                style2.setRotation(integer * 10);
                if (lastVirtuarl != integer) {
                    preferenceUtils.setVirSlider(integer * 100);
                    Intent intent = new Intent(EqualizerActivity.this, MusicPlayerService.class);
                    intent.setAction("com.xturn.mp3equalizer.ACTION.STRENGTH_VITUARLIZER");
                    intent.putExtra("STRENGTH_VTUARLIZER", integer * 100);
                    intent.putExtra("PREF_ENABLE_VITUARLIZER", true);
                    try {
                        EqualizerActivity.this.startService(intent);
                    } catch (Exception e) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            EqualizerActivity.this.startForegroundService(intent);
                        else
                            EqualizerActivity.this.startService(intent);
                    }
                    lastVirtuarl = integer;
                }
                return null;
            }
        });
    }

    /**
     * Callback contract with one method that takes a Uri; this activity does not implement it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


}
