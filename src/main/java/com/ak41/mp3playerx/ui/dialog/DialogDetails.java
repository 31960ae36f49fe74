/*
 * Shows a song's details in a new untitled dialog each time showDialogDetails is called. Edit
 * passes the song to the listener and then closes the dialog; Cancel only closes it.
 */
package com.ak41.mp3playerx.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.view.ViewGroup;
import android.view.Window;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.databinding.DialogDetailsBinding;

public class DialogDetails {
    private final Context context;
    private final OnEditListener onEdit;
    private final Song song;

    public interface OnEditListener {
        void onEdit(Song song);
    }

    public DialogDetails(Context context, OnEditListener onEdit, Song song) {
        this.context = context;
        this.onEdit = onEdit;
        this.song = song;
    }

    public void showDialogDetails() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogDetailsBinding binding = DialogDetailsBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        // The window gets a transparent background and 85% of the screen width, for example 918 px
        // on a 1080 px screen, with its height following the content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        String unknown = context.getString(R.string.unknow);
        binding.tvTitle.setText(song.getTitle());
        binding.tvArtist.setText(song.getArtist());
        binding.tvAlbum.setText(song.getAlbum());
        // Title, artist and album are shown as they are, while a missing genre, duration or size
        // shows the unknown text.
        binding.tvGenre.setText(song.getGenre() != null ? song.getGenre() : unknown);
        // Duration is a string of milliseconds: "215000" becomes 215 s and shows as 03:35.
        binding.tvDuration.setText(song.getDuration() != null ? DateUtils.formatElapsedTime(Long.parseLong(song.getDuration()) / 1000) : unknown);
        // Size is a string of bytes shown with a unit, for example "5242880" as about 5.2 MB.
        binding.tvSize.setText(song.getSize() != null ? Formatter.formatFileSize(context, Long.parseLong(song.getSize())) : unknown);
        binding.tvLocation.setText(song.getmSongPath());
        binding.tvEdit.setOnClickListener(v -> {
            onEdit.onEdit(song);
            dialog.dismiss();
        });
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
