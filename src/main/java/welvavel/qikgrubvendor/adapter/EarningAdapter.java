/*
 * Lists weekly earnings from one Result, one row per entry of its after-cut list. Each row pairs
 * that entry with the before-cut entry at the same position. Once the last row is bound, it asks
 * EarningsFragment for the next page.
 */
package welvavel.qikgrubvendor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import welvavel.qikgrubvendor.R;
import welvavel.qikgrubvendor.fragment.EarningsFragment;
import welvavel.qikgrubvendor.models.AmountInfo;
import welvavel.qikgrubvendor.models.Result;
import welvavel.qikgrubvendor.other.Utility;

/**
 * A row per week: the amount after the cut, with the amount before it beside. Showing the last row
 * asks EarningsFragment for the next page.
 */
public class EarningAdapter extends RecyclerView.Adapter<EarningAdapter.Holder> {

    private final EarningsFragment fragment;
    private final List<AmountInfo> after;
    private final List<AmountInfo> before;

    public EarningAdapter(EarningsFragment fragment, Result result) {
        this.fragment = fragment;
        after = result.getAfterCut().getAfterInfo();
        before = result.getBeforeCut().getBeforeInfo();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_earning, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The currency is read from preferences on every bind and prefixed as text: "$" with an
        // amount printing as 250.0 shows "$250.0".
        String currency = Utility.getString(fragment.getActivity(), "currency");
        holder.week.setText(after.get(position).getWeekDate());
        holder.after.setText(currency + after.get(position).getAmount());
        // The before list is read at the same index, so it needs an entry for every week in the
        // after list.
        holder.before.setText(currency + before.get(position).getAmount());
        // Only binding the final position, e.g. position 9 of 10 rows, triggers the next page.
        if (position == after.size() - 1) {
            fragment.loadNextPage();
        }
    }

    @Override
    public int getItemCount() {
        // Sized by the after list alone.
        return after.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView week, after, before;

        Holder(View view) {
            super(view);
            week = (TextView) view.findViewById(R.id.week);
            after = (TextView) view.findViewById(R.id.after);
            before = (TextView) view.findViewById(R.id.before);
        }
    }
}
