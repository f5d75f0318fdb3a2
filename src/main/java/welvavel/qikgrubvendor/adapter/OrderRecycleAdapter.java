/*
 * Renders orders from a list of Info, one row each, and for open lists wires buttons that mark an
 * order ready, complete it, or cancel it with a reason. Each action goes through send(), which
 * hands the call to QikGrubRestAdapter together with the fragment. The context is cast to Activity
 * for those calls, so it must be one.
 */
package welvavel.qikgrubvendor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import welvavel.qikgrubvendor.R;
import welvavel.qikgrubvendor.models.Info;
import welvavel.qikgrubvendor.models.Item;
import welvavel.qikgrubvendor.models.Online;
import welvavel.qikgrubvendor.models.Result;
import welvavel.qikgrubvendor.other.Utility;
import welvavel.qikgrubvendor.restFulApi.QikGrubApi;
import welvavel.qikgrubvendor.restFulApi.QikGrubRestAdapter;

import retrofit2.Call;

/**
 * A row per order. Open orders (HomeFragment) carry the ready, complete and cancel actions; closed
 * ones (OrderHistoryFragment) are shown only.
 */
public class OrderRecycleAdapter extends RecyclerView.Adapter<OrderRecycleAdapter.Holder> {

    private final Context context;
    private final List<Info> infos;
    /**
     * Decides whether the action bar is shown; when false the buttons are hidden but still get
     * listeners.
     */
    private final boolean open;
    private final Fragment fragment;

    public OrderRecycleAdapter(Context context, List<Info> infos, boolean open, Fragment fragment) {
        this.context = context;
        this.infos = infos;
        this.open = open;
        this.fragment = fragment;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.row_order, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final Info info = infos.get(position);
        // Order 42 shows "#42 " followed by the user's name.
        holder.name.setText("#" + info.getOrderId() + " " + info.getUserName());
        StringBuilder items = new StringBuilder();
        for (Item item : info.getItems()) {
            // Lines of 2 Dosa and 1 Tea build "2 x Dosa\n1 x Tea\n", and trim drops the last
            // newline; an order with no lines leaves the text empty.
            items.append(item.getQuantity()).append(" x ").append(item.getName()).append("\n");
        }
        holder.items.setText(items.toString().trim());
        holder.price.setText(Utility.getString(context, "currency") + info.getPrice());
        // Instructions go on their own line only when the server sent them; a null leaves just the
        // date.
        holder.details.setText(info.getDate() + (info.getInstructions() == null ? "" : "\n" + info.getInstructions()));
        // Cancelled wins over ready, and a null orderReady counts as not ready, which leaves the
        // status empty.
        holder.status.setText(info.isCancelled() ? "Cancelled" : Boolean.TRUE.equals(info.getOrderReady()) ? "Ready" : "");
        holder.actions.setVisibility(open ? View.VISIBLE : View.GONE);
        // Once an order is ready its ready button is disabled, so this row can't send it again.
        holder.ready.setEnabled(!Boolean.TRUE.equals(info.getOrderReady()));
        // Listeners are set on every bind because holders are reused; each captures the Info of
        // its current position.
        holder.ready.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send(api().setOrderReady(new Online(token(), info.getOrderId(), true)));
            }
        });
        holder.complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send(api().setOrderComplete(new Online(token(), true, info.getOrderId())));
            }
        });
        holder.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent until the dialog's positive button is pressed.
                cancelDialog(info.getOrderId());
            }
        });
    }

    /**
     * Asks for the reason, which is sent with the cancellation.
     */
    private void cancelDialog(final Integer orderId) {
        // The reason box is built fresh per dialog and read only when the positive button is
        // pressed, so an empty box sends an empty reason.
        final EditText reason = new EditText(context);
        reason.setHint("Reason");
        new AlertDialog.Builder(context)
                .setTitle("Cancel Order")
                .setView(reason)
                .setNegativeButton("Back", null)
                .setPositiveButton("Cancel Order", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        send(api().cancel(new Online(token(), reason.getText().toString(), orderId)));
                    }
                })
                .show();
    }

    private QikGrubApi api() {
        return QikGrubRestAdapter.retrofit();
    }

    private String token() {
        // Read at click time, so each request uses whatever token is stored when the button is
        // pressed.
        return Utility.getString(context, "token");
    }

    /**
     * On success HomeFragment reloads the open orders and shows the server's message.
     */
    private void send(Call<Result> call) {
        QikGrubRestAdapter.callFragment(call, (Activity) context, "open orders", fragment);
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, items, price, details, status;
        final View actions;
        final Button ready, complete, cancel;

        Holder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            items = (TextView) view.findViewById(R.id.items);
            price = (TextView) view.findViewById(R.id.price);
            details = (TextView) view.findViewById(R.id.details);
            status = (TextView) view.findViewById(R.id.status);
            actions = view.findViewById(R.id.actions);
            ready = (Button) view.findViewById(R.id.ready);
            complete = (Button) view.findViewById(R.id.complete);
            cancel = (Button) view.findViewById(R.id.cancel);
        }
    }
}
