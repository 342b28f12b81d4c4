/*
 * Shows Bluetooth devices as list rows, each with the device name, its address and a pair button.
 * Tapping a row's pair button reports that row's position to the listener stored by setListener,
 * then swaps the button for a progress spinner in that row. Each bind shows the button again and
 * hides the spinner. Row views are reused through a ViewHolder kept in the view's tag, so the
 * child views are looked up once per inflated row.
 */
package com.alnoza.obdiiscanner.ui.adapters;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alnoza.obdiiscanner.R;
import com.alnoza.obdiiscanner.utils.BluetoothHelper;

import java.util.List;

public class BluetoothDeviceListAdapter extends BaseAdapter implements BluetoothHelper.OnPairBtnClickListenerCallBack {

    private Context mContext;
    private List<BluetoothDevice> mBluetoothDevices;
    private LayoutInflater mLayoutInflater;
    private OnPairBtnClickListener listener;

    /**
     * The list is stored by reference, not copied, so getCount and getView always read its current
     * contents.
     */
    public BluetoothDeviceListAdapter(Context context, List<BluetoothDevice> btdevices) {
        mContext = context;
        mBluetoothDevices = btdevices;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setListener(OnPairBtnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return mBluetoothDevices.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the row position, so it stays the same only while the list order does.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // A null view means a new row, which is inflated and has its child lookups cached in the
        // tag; a recycled row reads them back from the tag instead of calling findViewById again.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.bt_device_list_row_view, null);
            viewHolder = new ViewHolder();
            viewHolder.nameTv = view.findViewById(R.id.tv_bt_device_name);
            viewHolder.addressTv = view.findViewById(R.id.tv_bt_device_address);
            viewHolder.pairBtn = view.findViewById(R.id.iv_bt_device_connect);
            viewHolder.connectingSpinner = view.findViewById(R.id.txt_connect);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        BluetoothDevice btDevice = mBluetoothDevices.get(position);
        viewHolder.nameTv.setText(btDevice.getName());
        viewHolder.addressTv.setText(btDevice.getAddress());
        // A recycled row may still show the spinner of the device tapped in it before.
        viewHolder.pairBtn.setVisibility(View.VISIBLE);
        viewHolder.connectingSpinner.setVisibility(View.GONE);
        // A new listener is set on each bind and captures this bind's position and holder, so a
        // recycled row reports the device it now shows. setListener must be called before any tap,
        // because onClick calls the listener directly.
        viewHolder.pairBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPairBtnClicked(position);
                viewHolder.pairBtn.setVisibility(View.GONE);
                viewHolder.connectingSpinner.setVisibility(View.VISIBLE);
            }
        });
        return view;
    }

    @Override
    public void onPairBtnClickedCallBack(boolean clicked) {

    }

    static class ViewHolder {
        TextView nameTv;
        TextView addressTv;
        ImageView pairBtn;
        ProgressBar connectingSpinner;
    }

    /**
     * The position is an index into the device list given to the constructor, so the caller can
     * look up the tapped device in that same list.
     */
    public interface OnPairBtnClickListener {
        void onPairBtnClicked(int position);
    }
}
