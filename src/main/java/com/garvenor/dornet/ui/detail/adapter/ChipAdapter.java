/*
 * Turns a list of service keys into chip rows in a RecyclerView. The adapter inflates item_service
 * for each row, onBindViewHolder passes the key at the row's position to ViewHolder.bind, and bind
 * picks an icon and a label by exact string match. getItemCount reads the list size on every call,
 * so the row count and the keys that get bound both come from the same list.
 */
package com.garvenor.dornet.ui.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenor.dornet.R;

import java.util.ArrayList;

/**
 * Shows one chip per service key, mapping each known key to an icon and a Russian label; an
 * unknown key shows as itself, with no icon. The list is kept by reference, so later changes by
 * the caller need a notify call before they show.
 */
public class ChipAdapter extends RecyclerView.Adapter<ChipAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<String> mList;

    public ChipAdapter(ArrayList<String> list, Context context) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the row take the parent's
        // layout params, while the RecyclerView still attaches the view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_service, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The position argument indexes straight into mList, so it is only in range while the list
        // size matches what the adapter last reported through getItemCount.
        holder.bind(mList.get(position), position, mContext);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView serviceImage;
        TextView serviceText;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder and reused each time the holder is rebound
            // to a different key.
            serviceImage = itemView.findViewById(R.id.serviceIcon);
            serviceText = itemView.findViewById(R.id.serviceText);
        }

        /**
         * Every branch sets both the icon and the text, so nothing left over from the key a
         * recycled holder showed before survives a rebind.
         */
        public void bind(String item, int pos, Context context) {
            // A String switch compares with equals, so keys must match exactly, case included, and
            // a null key throws NullPointerException here before any case is tried.
            switch (item) {
                case "parks_refs":
                    serviceImage.setImageResource(R.drawable.ic_park_ref);
                    serviceText.setText("Паркуют рефы");
                    break;

                case "parks_trals":
                    serviceImage.setImageResource(R.drawable.ic_park_trail);
                    serviceText.setText("Паркуют тралы");
                    break;

                case "laundry":
                    serviceImage.setImageResource(R.drawable.ic_laundry);
                    serviceText.setText("Стирка");
                    break;

                case "cctv":
                    serviceImage.setImageResource(R.drawable.ic_cctv);
                    serviceText.setText("Видеонаблюдение");
                    break;

                case "sparepartsStore":
                    serviceImage.setImageResource(R.drawable.ic_spareparts_store);
                    serviceText.setText("Магазин запчастей");
                    break;

                case "groceryStore":
                    serviceImage.setImageResource(R.drawable.ic_grocery_store);
                    serviceText.setText("Магазин продуктов");
                    break;

                case "tireFitting":
                    serviceImage.setImageResource(R.drawable.ic_tire_fitting);
                    serviceText.setText("Шиномонтаж");
                    break;

                case "truckWash":
                    serviceImage.setImageResource(R.drawable.ic_truck_wash);
                    serviceText.setText("Мойка грузовиков");
                    break;

                case "fence":
                    serviceImage.setImageResource(R.drawable.ic_fence);
                    serviceText.setText("Ограждение");
                    break;

                case "barrier":
                    serviceImage.setImageResource(R.drawable.ic_barrier);
                    serviceText.setText("Шлагбаум");
                    break;

                case "cafe":
                    serviceImage.setImageResource(R.drawable.ic_cafe);
                    serviceText.setText("Кафе");
                    break;

                case "sauna":
                    serviceImage.setImageResource(R.drawable.ic_sauna);
                    serviceText.setText("Баня");
                    break;

                // This key and sauna map to the same icon and label, so either spelling produces
                // an identical chip.
                case "ic_banya":
                    serviceImage.setImageResource(R.drawable.ic_sauna);
                    serviceText.setText("Баня");
                    break;

                case "shower":
                    serviceImage.setImageResource(R.drawable.ic_shower);
                    serviceText.setText("Душ");
                    break;

                case "asphalt":
                    serviceImage.setImageResource(R.drawable.ic_asphalt);
                    serviceText.setText("Асфальт");
                    break;

                case "hotel":
                    serviceImage.setImageResource(R.drawable.ic_hotel);
                    serviceText.setText("Гостиница");
                    break;

                case "wifi":
                    serviceImage.setImageResource(R.drawable.ic_wifi);
                    serviceText.setText("Wi-Fi");
                    break;

                case "wc":
                    serviceImage.setImageResource(R.drawable.ic_wc);
                    serviceText.setText("Туалет");
                    break;


                default:
                    // Clearing the drawable matters because holders are recycled. Without it, a
                    // row that last showed cafe would keep the cafe icon beside an unknown key's
                    // text.
                    serviceImage.setImageDrawable(null);
                    // The raw key becomes the label, so an unlisted key such as parking appears as
                    // the literal text parking.
                    serviceText.setText(item);
                    break;
            }
        }
    }
}
