/*
 * Shows equalizer preset names as rows, highlighting the single row at rowIndex with a gradient
 * background and white text, while the other rows get a white background and black text. Tapping a
 * row reports its name to the click listener and moves the highlight. The delete icon asks for
 * confirmation, then removes the preset through EqualizerDao. Only if that reports exactly one
 * deleted row is the name dropped from the list and its position passed to the delete listener.
 * The list passed in is stored and edited directly, so removals here also change the caller's
 * list.
 */
package com.ak41.mp3playerx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.database.EqualizerDao;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

public class PresetNameAdapter extends RecyclerView.Adapter<PresetNameAdapter.RecyclerViewHolder> {
    private Context context;
    private ArrayList<String> lst;
    private OnItemClickListener mOnItemClickListener;
    private OnDeletePresetListener onDeletePresetListener;
    /**
     * Index of the highlighted row: 0 highlights the first row at start, and -1 (set by
     * setNoneStyle) highlights none.
     */
    private int rowIndex = 0;

    private EqualizerDao eqDao;

    public PresetNameAdapter(Context context, EqualizerDao eqDao, ArrayList<String> lst, OnItemClickListener onItemClickListener, OnDeletePresetListener onDeletePresetListener) {
        this.context = context;
        this.lst = lst;
        this.mOnItemClickListener = onItemClickListener;
        this.onDeletePresetListener = onDeletePresetListener;
        this.eqDao = eqDao;
    }

    /**
     * Every row rebinds, so every row loses the highlight.
     */
    public void setNoneStyle() {
        rowIndex = -1;
        notifyDataSetChanged();
    }

    /**
     * Notifies the old row before moving the index so it rebinds without the highlight, then
     * notifies the new row so it gains it.
     */
    public void setRowIndex(int position) {
        notifyItemChanged(rowIndex);
        rowIndex = position;
        notifyItemChanged(position);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        holder.tvName.setText(lst.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(lst.get(position));
                // Rebinds the previously highlighted row to clear it; the clicked row is painted
                // directly below rather than by a rebind.
                notifyItemChanged(rowIndex);
                rowIndex = position;
                holder.itemView.setBackgroundResource(R.drawable.gradient_background);
                holder.tvName.setTextColor(Color.WHITE);
            }
        });


        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                String msg = context.getString(R.string.delete_preset);
                builder.setMessage(msg);
                // Here the negative button is the confirming one, labelled with the ok string, and
                // it runs the delete.
                builder.setNegativeButton(context.getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // position was captured at bind time, so it is checked against the
                                // current list size before use.
                                if (position >= 0 && position < lst.size()) {
                                    long result = eqDao.deletePreset(lst.get(position));

                                    // Only a result of exactly 1 counts as success; any other
                                    // count shows the failed toast and leaves the list untouched.
                                    if (result == 1) {
                                        lst.remove(position);
                                        notifyItemRemoved(position);
                                        // Rebinds the rows after the removed one so their captured
                                        // positions match their new places.
                                        notifyItemRangeChanged(position, lst.size());
                                        onDeletePresetListener.onItemDelete(position);

                                    } else {
                                        Toasty.info(context, context.getString(R.string.failed)).show();
                                    }

                                } else {
                                    Toasty.info(context, context.getString(R.string.failed)).show();
                                }

                            }
                        });
                // The positive button, labelled cancel, only closes the dialog.
                builder.setPositiveButton(context.getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                final AlertDialog alert = builder.create();


                // The dialog's buttons can be fetched only once it is shown, so both are coloured
                // red in the show listener.
                alert.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {
                        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED);
                        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
                    }
                });

                alert.show();
            }
        });


        // Both branches set the background and the text colour, because a recycled holder may
        // still carry another row's styling.
        if (rowIndex == position) {
            holder.itemView.setBackgroundResource(R.drawable.gradient_background);
            holder.tvName.setTextColor(Color.WHITE);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.gradient_background_white);
            holder.tvName.setTextColor(Color.BLACK);
        }

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.custom_item_dialog, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return lst.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public ImageView btnDelete;


        public RecyclerViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            btnDelete = view.findViewById(R.id.btn_delete);
        }
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public interface OnItemClickListener {

        void onItemClick(String name);

    }

    public interface OnDeletePresetListener {
        void onItemDelete(int pos);
    }
}
