/*
 * Hosts two child tabs, order history and earnings, on a pager that has setPagingEnabled(false)
 * applied. onCreateView binds the views and fills the pager through setupViewPager. It then links
 * the tab layout to the pager, so the tab labels come from the titles passed to the adapter.
 */
package welvavel.qikgrubvendor.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import welvavel.qikgrubvendor.R;
import welvavel.qikgrubvendor.adapter.ViewPagerAdapter;
import welvavel.qikgrubvendor.other.OrdersPager;

public class OrdersFragment extends Fragment {
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.viewpager)
    OrdersPager mPager;
    private Fragment history;
    private Fragment earning;


    String[] title = {"ORDER HISTORY", "EARNING"};

    public OrdersFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orders, container, false);
        ButterKnife.bind(this, view);

        setupViewPager(mPager);
        mPager.setPagingEnabled(false);
        // Runs after setupViewPager has set the adapter, so the tab strip is built from the
        // adapter's two pages and their titles.
        mTabs.setupWithViewPager(mPager);
        return view;
    }

    public void setupViewPager(ViewPager upViewPager) {
        history = new OrderHistoryFragment();
        earning = new EarningsFragment();
        // Uses the child fragment manager because the pages are fragments nested inside this
        // fragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), false);
        adapter.addFragment(history, "ORDER HISTORY");
        adapter.addFragment(earning, "EARNINGS");
        upViewPager.setAdapter(adapter);
    }
}
