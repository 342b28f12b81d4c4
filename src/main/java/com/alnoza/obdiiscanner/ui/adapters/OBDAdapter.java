/*
 * Binds fault code entries, each showing its code and name, to RecyclerView rows in one of two
 * modes fixed at construction: the full list, or a preview of the first four entries followed by a
 * view-all row. In full mode each row's icon background gets a random color from eight. In preview
 * mode rows cycle through four stroke colors and icons, driven by a counter that advances on every
 * bind. Each row's click passes its OBD to the listener, and the view-all row passes null. The
 * mode flag also decides which layout is inflated and which views the holder looks up.
 */
package com.alnoza.obdiiscanner.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnoza.obdiiscanner.R;
import com.alnoza.obdiiscanner.database.entities.OBD;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class OBDAdapter extends RecyclerView.Adapter<OBDAdapter.OBDItemViewHolder> {
    private List<OBD> obdList;
    /**
     * Built only in preview mode; in full mode it stays null and is read only in preview branches.
     */
    private List<OBD> obdListTemp;
    private Context mContext;
    private OBDAdapter.OBDItemClickListener obdItemClickListener;
    private boolean isViewAllOBDs;
    private Random random;
    /** The view type of the preview's last row, which opens the full list. */
    private static final int VIEW_TYPE_VIEW_ALL = 1;

    /**
     * Adding to colors here works because field initializers, including the ones declared further
     * down, run before the constructor body. Preview mode copies obdlist positions 0 to 3, so the
     * list must hold at least four entries. The four drawables are loaded only in preview mode,
     * which is the only mode that reads them.
     */
    public OBDAdapter(Context context, List<OBD> obdlist, OBDAdapter.OBDItemClickListener listener, boolean isAllOBDs) {
        mContext = context;
        obdList = obdlist;
        obdItemClickListener = listener;
        isViewAllOBDs = isAllOBDs;
        random = new Random();

        colors.add(mContext.getResources().getColor(R.color.rv_color1));
        colors.add(mContext.getResources().getColor(R.color.rv_color2));
        colors.add(mContext.getResources().getColor(R.color.rv_color3));
        colors.add(mContext.getResources().getColor(R.color.rv_color4));
        colors.add(mContext.getResources().getColor(R.color.rv_color5));
        colors.add(mContext.getResources().getColor(R.color.rv_color6));
        colors.add(mContext.getResources().getColor(R.color.rv_color7));
        colors.add(mContext.getResources().getColor(R.color.rv_color8));

        if (!isViewAllOBDs) {
            obdListTemp = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                obdListTemp.add(obdlist.get(i));
            }
            drawables.add(mContext.getResources().getDrawable(R.drawable.ic_fault));
            drawables.add(mContext.getResources().getDrawable(R.drawable.ic_fault_1));
            drawables.add(mContext.getResources().getDrawable(R.drawable.ic_fault2));
            drawables.add(mContext.getResources().getDrawable(R.drawable.ic_fault3));
        }
    }

    @NonNull
    @Override
    public OBDAdapter.OBDItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType comes from getItemViewType, so a recycled holder is only rebound at a
        // position of its own type.
        if (isViewAllOBDs) {
            return new OBDAdapter.OBDItemViewHolder((LayoutInflater.from(mContext).inflate(R.layout.recyclerview_item_all_obds, viewGroup, false)));
        } else {
            if (viewType == VIEW_TYPE_VIEW_ALL) {
                return new OBDAdapter.OBDItemViewHolder((LayoutInflater.from(mContext).inflate(R.layout.recyclerview_item_obd_view_all, viewGroup, false)));
            } else {
                return new OBDAdapter.OBDItemViewHolder((LayoutInflater.from(mContext).inflate(R.layout.recycleview_item_obd, viewGroup, false)));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull OBDAdapter.OBDItemViewHolder viewHolder, int position) {
        if (isViewAllOBDs) {

            GradientDrawable shape = (GradientDrawable) viewHolder.faultIcon.getBackground();
            // nextInt(8) returns 0 to 7, one index for each of the eight colors; a new color is
            // drawn on every bind, so a row can change color when it is rebound.
            shape.setColor(colors.get(random.nextInt(8)));

            OBD obd = obdList.get(position);
            viewHolder.tvFaultCodeItemTitleText.setText(obd.getCode());
            viewHolder.tvFaultCodeItemDescText.setText(obd.getName());

            viewHolder.callOnOBDItemClick(obd);
        } else {
            // With four preview items, position 4 is the view-all row; its click passes null
            // instead of an OBD.
            if (obdListTemp.size() == position) {
                viewHolder.callOnOBDItemClick(null);
            } else {
                GradientDrawable shape = (GradientDrawable) viewHolder.bg.getBackground();
                // colorCounter stays within 0 to 3, so it indexes the first four colors and the
                // four drawables in step.
                shape.setStroke(2, colors.get(colorCounter));

                viewHolder.iv.setImageDrawable(drawables.get(colorCounter));

                OBD obd = obdListTemp.get(position);
                viewHolder.tvFaultCodeItemTitleText.setText(obd.getCode());
                viewHolder.tvFaultCodeItemDescText.setText(obd.getName());

                viewHolder.callOnOBDItemClick(obd);

                // The counter wraps after 3. Binding positions 0, 1, 2 and 3 uses counters 0 to 3,
                // and a fifth bind, such as a rebind after scrolling, starts again at 0, so the
                // colors follow bind order rather than position.
                if (colorCounter == 3) {
                    colorCounter = 0;
                } else {
                    colorCounter++;
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row after the preview items is the view-all entry, with its own layout.
        return !isViewAllOBDs && position == obdListTemp.size() ? VIEW_TYPE_VIEW_ALL : 0;
    }

    @Override
    public int getItemCount() {
        if (isViewAllOBDs) {
            return obdList.size();
        } else {
            // The extra row is the view-all entry, so four preview items give a count of 5.
            return obdListTemp.size() + 1;
        }
    }

    private List<Integer> colors = new ArrayList<>();
    private List<Drawable> drawables = new ArrayList<>();
    /**
     * Shared by every bind in preview mode and never reset except by the wrap in onBindViewHolder.
     */
    private int colorCounter = 0;

    class OBDItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvFaultCodeItemTitleText;
        TextView tvFaultCodeItemDescText;
        TextView tvFaultCodeViewall;
        LinearLayout faultIcon;
        private View itemView;
        RelativeLayout bg;
        ImageView iv;

        /**
         * In preview mode the view-all layout is recognized by whether it contains the view-all
         * text view. Fields that the inflated layout does not use stay null.
         */
        public OBDItemViewHolder(View v) {
            super(v);
            itemView = v;

            if (isViewAllOBDs) {
                faultIcon = itemView.findViewById(R.id.fault_icon);
                tvFaultCodeItemTitleText = itemView.findViewById(R.id.wordtext);
                tvFaultCodeItemDescText = itemView.findViewById(R.id.tv_fault_name);
            } else if (itemView.findViewById(R.id.tv_recyclerview_faultcode_viewall) != null) {
                tvFaultCodeViewall = itemView.findViewById(R.id.tv_recyclerview_faultcode_viewall);
            } else {
                bg = itemView.findViewById(R.id.rv_item_obd_bg);
                iv = itemView.findViewById(R.id.iv_rv_item_obd);
                tvFaultCodeItemTitleText = itemView.findViewById(R.id.tv_fault_code);
                tvFaultCodeItemDescText = itemView.findViewById(R.id.tv_fault_code_desc);
            }
        }

        /**
         * The click listener is replaced on each bind, so a recycled row view reports the item it
         * currently shows.
         */
        public void callOnOBDItemClick(final OBD item) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    obdItemClickListener.onOBDItemClick(item);
                }
            });
        }
    }

    /**
     * A null argument means the view-all row was tapped, not a fault code.
     */
    public interface OBDItemClickListener {
        void onOBDItemClick(OBD obdItem);
    }
}
