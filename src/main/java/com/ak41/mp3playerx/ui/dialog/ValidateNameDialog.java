/*
 * Prompts for a new file name inside a given folder and passes the chosen full path to a callback.
 * Callers set the default name and callback through chained setters, then call show(). show()
 * builds the dialog, fills the field with the default name minus its last extension, and
 * revalidates on every keystroke. validate() rejects empty names and names that match an existing
 * entry of the folder, ignoring case. The OK handler cleans up the text and validates again; only
 * then does it close the dialog and call the callback.
 */
package com.ak41.mp3playerx.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak41.mp3playerx.R;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;

public class ValidateNameDialog {
    /**
     * Suffix added to the typed name when it doesn't already end with it, both for the collision
     * check and for the returned path.
     */
    private String extension;
    private Callback callback;
    private Context context;
    private String defaultName;
    private File sourceFolder;
    /**
     * Stays null until show() runs, which is why dismiss() checks it.
     */
    private AlertDialog alertDialog;
    private EditText editText;
    private TextView tvEditPath;

    public ValidateNameDialog(Context context, File sourceFolder, String extension) {
        this.context = context;
        this.sourceFolder=sourceFolder;
        this.extension = extension;

    }

    /**
     * Returns false and shows an error on the layout when the name is empty or already taken;
     * otherwise it clears the error. A name without the extension is compared as name plus
     * extension, so with ".mp3", typing "Song" collides with an existing "song.mp3".
     */
    private boolean validate(String filename, TextInputLayout textInputLayout) {
        if (TextUtils.isEmpty(filename)) {
            textInputLayout.setError(context.getString(R.string.msg_not_be_empty));
            return false;
        }
        File[] listFiles = sourceFolder.listFiles();
        // listFiles() gives null when the folder can't be listed, and then any non-empty name
        // passes.
        if (listFiles != null) {
            for (File file : listFiles) {
                if (filename.endsWith(extension)) {
                    if (file.getName().equalsIgnoreCase(filename)) {
                        textInputLayout.setError(context.getString(R.string.msg_file_already_exists));
                        return false;
                    }
                } else if (file.getName().equalsIgnoreCase(filename + extension)) {
                    textInputLayout.setError(context.getString(R.string.msg_file_already_exists));
                    return false;
                }
            }
        }
        textInputLayout.setError(null);
        return true;
    }

    public void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public void hideKeyboard(EditText editText) {
        editText.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void show() {
        // The positive button gets a null listener here and a real one below via getButton. A
        // click therefore runs that handler instead of closing the dialog outright, so an invalid
        // name keeps the dialog open.
        alertDialog = new AlertDialog.Builder(context).setTitle(R.string.name).setView(R.layout.dialog_rename_file).setPositiveButton(R.string.alert_ok_button, null).setNegativeButton(R.string.alert_cancel_button, null).setCancelable(false).show();
        final TextInputLayout textInputLayout = alertDialog.findViewById(R.id.text_input_layout);
        editText = alertDialog.findViewById(R.id.et_file_name);
        tvEditPath=alertDialog.findViewById(R.id.tvEditFileName);
        ImageView iv_close=alertDialog.findViewById(R.id.iv_close);
        editText.requestFocus();
        showKeyboard();
        String defaultName;
        // Without a default name, the current time in milliseconds becomes the suggested name.
        if (TextUtils.isEmpty(this.defaultName)) {
            defaultName = "" + System.currentTimeMillis();
        } else {
            defaultName = this.defaultName;
        }
        int i = 1;
        String lastName = defaultName;
        while (!validate(lastName, textInputLayout)) {
            lastName = defaultName + " " + i;
            i++;
        }
        // Drops everything from the last dot, so "track.mp3" shows as "track" and "a.b.c" as
        // "a.b"; a name with no dot is shown whole.
        int dotIndex = defaultName.lastIndexOf(".");
        String subString = dotIndex >= 0 ? defaultName.substring(0, dotIndex) : defaultName;
        tvEditPath.setText(context.getString(R.string.tv_edit_file_name)+" "+this.defaultName);
        editText.setText(subString);
        editText.setSelection(subString.length());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Revalidating on each change keeps the error text in step with the input. The
                // clear icon is hidden while the field is empty.
                ValidateNameDialog.this.validate(charSequence.toString(), textInputLayout);
                if(charSequence.toString().isEmpty()){
                    iv_close.setVisibility(View.GONE);
                } else {
                    iv_close.setVisibility(View.VISIBLE);

                }
            }
        });
        iv_close.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the text to null fires the watcher above, which shows the empty-name
                // error and hides this icon.
                editText.setText(null);

            }
        });
        // -1 is the positive (OK) button.
        alertDialog.getButton(-1).setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View view) {
                // Slashes become hyphens and surrounding spaces are dropped, so " a/b " turns into
                // "a-b". The cleaned text is written back so the user sees exactly what gets
                // validated.
                String replaceAll = editText.getText().toString().replaceAll("/", "-").trim();
                editText.setText(replaceAll);
                editText.setSelection(replaceAll.length());
                editText.requestFocus();
                hideKeyboard(editText);
                if (!ValidateNameDialog.this.validate(replaceAll, textInputLayout)) {
                    return;
                }
                ValidateNameDialog.this.alertDialog.dismiss();
                if (ValidateNameDialog.this.callback != null) {
                    StringBuilder sb;
                    sb = new StringBuilder();
                    sb.append(ValidateNameDialog.this.sourceFolder);
                    sb.append("/");
                    // Joins folder, "/" and the name, adding the extension only when it's missing:
                    // "song" in folder /music with ".mp3" gives "/music/song.mp3".
                    sb.append(!replaceAll.endsWith(ValidateNameDialog.this.extension) ? replaceAll + ValidateNameDialog.this.extension : replaceAll);
                    ValidateNameDialog.this.callback.onNameConfirmed(sb.toString());
                }
            }
        });
        // -2 is the negative (Cancel) button; it hides the keyboard and closes without calling the
        // callback.
        alertDialog.getButton(-2).setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View view) {
                editText.requestFocus();
                hideKeyboard(editText);
                ValidateNameDialog.this.alertDialog.dismiss();
            }
        });
    }

    public void showKeyboard() {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(2, 0);
    }

    /**
     * Returns this so the setters can be chained before show().
     */
    public ValidateNameDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public ValidateNameDialog setDefaultName(String str) {
        this.defaultName = str;
        return this;
    }

    public interface Callback {
        /**
         * Receives the folder path joined with the confirmed name, with the extension ensured.
         */
        void onNameConfirmed(String str);
    }
}
