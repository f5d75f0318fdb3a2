/*
 * Lists the vendor's open orders and shows the restaurant name and a count of live orders. The
 * same getOpenOrders request with the stored token is sent on creation, on a swipe refresh and
 * from callOpenOrders. Each goes through QikGrubRestAdapter.callFragmentRetrofit together with the
 * refresh layout and this fragment. openOrder takes a Result and redraws everything from it.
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
import android.widget.TextView;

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

public class HomeFragment extends Fragment {

    @BindView(R.id.orderlist)
    RecyclerView mOrders;
    @BindView(R.id.restName)
    TextView mName;
    @BindView(R.id.live)
    TextView mLive;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    private OrderRecycleAdapter adapter;
    private QikGrubApi qikGrubApi;
    private String token;
    /**
     * This list is shared with each OrderRecycleAdapter built here, and openOrder refills this
     * same list rather than replacing it.
     */
    private List<Info> infos;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        qikGrubApi = QikGrubRestAdapter.retrofit();
        infos = new ArrayList<>();


        token = Utility.getString(getActivity(), "token");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mOrders.setLayoutManager(manager);

        // The list starts empty so that the screen has an adapter before the first response
        // arrives.
        adapter = new OrderRecycleAdapter(getActivity(), infos, true, this);
        mOrders.setAdapter(adapter);
        Call<Result> call = qikGrubApi.getOpenOrders(new Online(token));
        QikGrubRestAdapter.callFragmentRetrofit(call, getActivity(), "open orders", mRefresh, this);


        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Call<Result> call = qikGrubApi.getOpenOrders(new Online(token));
                QikGrubRestAdapter.callFragmentRetrofit(call, getActivity(), "open orders", mRefresh, HomeFragment.this);


            }
        });

        return view;
    }


    /**
     * Sends the same request as the refresh gesture, and because it is public, any code holding
     * this fragment can call it.
     */
    public void callOpenOrders() {
        Call<Result> call = qikGrubApi.getOpenOrders(new Online(token));
        QikGrubRestAdapter.callFragmentRetrofit(call, getActivity(), "open orders", mRefresh, this);
    }

    public void openOrder(Result result) {

        // Clearing first means the list holds exactly the orders of this response, with nothing
        // kept from earlier loads.
        infos.clear();
        infos.addAll(result.getOpenOrders());
        mName.setText(result.getRestaurantName());
        adapter = new OrderRecycleAdapter(getActivity(), infos, true, this);
        mOrders.setAdapter(adapter);
        // The singular form is used only for exactly one order: 1 gives "1 Live Order", while 0
        // gives "0 Live Orders" and 3 gives "3 Live Orders".
        mLive.setText(infos.size() == 1 ? (infos.size() + " Live Order") : (infos.size() + " Live Orders"));
    }

}
