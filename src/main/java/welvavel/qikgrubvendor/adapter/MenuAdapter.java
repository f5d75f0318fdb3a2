/*
 * Shows each menu item's name with a veg tag, price, description and an availability switch.
 * Toggling the switch sends the new availability to the server at once, and the edit link opens
 * MenuInfoActivity with the item's fields as extras. The context must be an Activity, as the
 * switch handler casts it for the server call.
 */
package welvavel.qikgrubvendor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import java.util.List;

import welvavel.qikgrubvendor.R;
import welvavel.qikgrubvendor.activities.MenuInfoActivity;
import welvavel.qikgrubvendor.models.MenuCard;
import welvavel.qikgrubvendor.models.Online;
import welvavel.qikgrubvendor.other.Utility;
import welvavel.qikgrubvendor.restFulApi.QikGrubRestAdapter;

/**
 * A row per menu item, with its availability switch and an edit link into MenuInfoActivity.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.Holder> {

    private final Context context;
    private final List<MenuCard> items;

    /**
     * The list is kept as given, so the caller's later changes show after a notify call.
     */
    public MenuAdapter(Context context, List<MenuCard> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final MenuCard item = items.get(position);
        // veg is unboxed here: name Dosa with veg true shows "Dosa (Veg)", with false "Dosa
        // (Non-Veg)".
        holder.name.setText(item.getName() + (item.getVeg() ? " (Veg)" : " (Non-Veg)"));
        // The Double is printed by concatenation, so "$" and a price of 120.0 show "$120.0".
        holder.price.setText(Utility.getString(context, "currency") + item.getPrice());
        holder.desc.setText(item.getDesc());
        // The listener is set after the state, so binding a row sends nothing.
        holder.available.setOnCheckedChangeListener(null);
        holder.available.setChecked(item.getAvailable());
        holder.available.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Each toggle sends one request with the switch's new state, the stored token and
                // this item's id; the local item is not updated here.
                QikGrubRestAdapter.callActivityRetrofit(QikGrubRestAdapter.retrofit().setItemAvailability(
                        new Online(checked, Utility.getString(context, "token"), item.getItemId())), (Activity) context, "item available");
            }
        });
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Price goes as text, e.g. 120.0 becomes "120.0"; veg and id are unboxed to
                // primitive extras.
                context.startActivity(new Intent(context, MenuInfoActivity.class)
                        .putExtra("edit", true)
                        .putExtra("veg", item.getVeg().booleanValue())
                        .putExtra("category", item.getCategory())
                        .putExtra("name", item.getName())
                        .putExtra("price", String.valueOf(item.getPrice()))
                        .putExtra("desc", item.getDesc())
                        .putExtra("id", item.getItemId().intValue()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, price, desc, edit;
        final Switch available;

        Holder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            price = (TextView) view.findViewById(R.id.price);
            desc = (TextView) view.findViewById(R.id.desc);
            edit = (TextView) view.findViewById(R.id.edit);
            available = (Switch) view.findViewById(R.id.available);
        }
    }
}
