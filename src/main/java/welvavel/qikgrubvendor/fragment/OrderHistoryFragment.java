/*
 * Shows the vendor's closed orders in a vertical list and reloads them on pull-to-refresh.
 * onCreateView binds the views, builds the API client, reads the stored token and hands an empty
 * list to the adapter. It then starts the closed-orders request through
 * QikGrubRestAdapter.callFragmentRetrofit, passing the refresh layout and this fragment. The list
 * held in infos is shared with the adapter, so closedOrders refills it in place and then notifies
 * the adapter.
 */
package welvavel.qikgrubvendor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import welvavel.qikgrubvendor.R;
import welvavel.qikgrubvendor.adapter.OrderRecycleAdapter;
import welvavel.qikgrubvendor.models.Info;
import welvavel.qikgrubvendor.models.Online;
import welvavel.qikgrubvendor.models.Result;
import welvavel.qikgrubvendor.other.Utility;
import welvavel.qikgrubvendor.restFulApi.QikGrubApi;
import welvavel.qikgrubvendor.restFulApi.QikGrubRestAdapter;

import retrofit2.Call;

public class OrderHistoryFragment extends Fragment {

    private QikGrubApi qikGrubApi;
    private String token;
    private OrderRecycleAdapter adapter;
    /**
     * This is the same list instance the adapter holds. It is only cleared and refilled, never
     * replaced, so the adapter keeps reading current data.
     */
    private List<Info> infos;
    @BindView(R.id.orderlist)
    RecyclerView mOrders;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;


    public OrderHistoryFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_history, container, false);
        // Binding must happen before mOrders or mRefresh are used below; until then both fields
        // are still null.
        ButterKnife.bind(this, view);
        qikGrubApi = QikGrubRestAdapter.retrofit();
        infos = new ArrayList<>();
        token = Utility.getString(getActivity(), "token");

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mOrders.setLayoutManager(manager);
        adapter = new OrderRecycleAdapter(getActivity(), infos, false, this);
        mOrders.setAdapter(adapter);

        // Makes the first load when the view is created; the same request is repeated on each
        // swipe below.
        Call<Result> call = qikGrubApi.getClosedOrders(new Online(token));
        QikGrubRestAdapter.callFragmentRetrofit(call, getActivity(), "close orders", mRefresh, this);

        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Call<Result> call = qikGrubApi.getClosedOrders(new Online(token));
                QikGrubRestAdapter.callFragmentRetrofit(call, getActivity(), "close orders", mRefresh, OrderHistoryFragment.this);
            }
        });


        return view;
    }


    /**
     * Replaces the whole list with the result's closed orders rather than appending, so repeated
     * refreshes never duplicate rows. An empty result leaves the list empty.
     */
    public void closedOrders(Result result) {
        infos.clear();
        infos.addAll(result.getClosedOrders());
        adapter.notifyDataSetChanged();
    }
}
