/*
 * Shows the vendor's menu items with a spinner that filters them by category, plus a button that
 * opens MenuInfoActivity. The menu is requested with the stored token on creation and on swipe
 * refresh through QikGrubRestAdapter.callFragmentRetrofit. fetchMenu takes a Result, fills the
 * spinner with its categories and shows all its items. Selecting a category builds a filtered copy
 * from menu, so menu must hold the full list for filtering to work.
 */
package welvavel.qikgrubvendor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import welvavel.qikgrubvendor.R;
import welvavel.qikgrubvendor.activities.MenuInfoActivity;
import welvavel.qikgrubvendor.adapter.MenuAdapter;
import welvavel.qikgrubvendor.models.MenuCard;
import welvavel.qikgrubvendor.models.Online;
import welvavel.qikgrubvendor.models.Result;
import welvavel.qikgrubvendor.other.Utility;
import welvavel.qikgrubvendor.restFulApi.QikGrubApi;
import welvavel.qikgrubvendor.restFulApi.QikGrubRestAdapter;

import retrofit2.Call;

public class MenuFragment extends Fragment {

    @BindView(R.id.alldata)
    RecyclerView mList;
    @BindView(R.id.menuList)
    Spinner mItemList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    private QikGrubApi qikGrubApi;
    private String token;
    /**
     * Holds the full item list from the latest response, and filtering never changes it.
     */
    private List<MenuCard> menu;
    private List<MenuCard> subMenu;
    private MenuAdapter adapter;

    /**
     * Holds the sorted, unique category names. Spinner positions index into this list, so it must
     * match the spinner's adapter, and it stays null until fillCategories runs.
     */
    private ArrayList<String> names;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        ButterKnife.bind(this, view);
        token = Utility.getString(getActivity(), "token");
        menu = new ArrayList<>();
        qikGrubApi = QikGrubRestAdapter.retrofit();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mList.setLayoutManager(manager);

        adapter = new MenuAdapter(getActivity(), menu);
        mList.setAdapter(adapter);
        Call<Result> call = qikGrubApi.getMenu( new Online(token));
        QikGrubRestAdapter.callFragmentRetrofit(call, getActivity(), "fetch menu", mRefresh, this);
        mItemList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A fresh list on each selection stops earlier filters from adding up.
                subMenu = new ArrayList<>();
                String name = names.get(position);
                for (MenuCard m : menu) {
                    // Matching is exact and case-sensitive, so "Drinks" and "drinks" form separate
                    // categories.
                    if (m.getCategory().equals(name)) {
                        subMenu.add(m);
                    }

                }
                adapter = new MenuAdapter(getActivity(), subMenu);
                mList.setAdapter(adapter);


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Call<Result> call = qikGrubApi.getMenu( new Online(token));
                QikGrubRestAdapter.callFragmentRetrofit(call, getActivity(), "fetch menu", mRefresh, MenuFragment.this);

            }
        });

        return view;
    }

    void fillCategories(List<MenuCard> items) {

        List<String> values = new ArrayList<>();
        for (MenuCard menu : items) {
            values.add(menu.getCategory());
        }
        // The HashSet drops duplicates and the rest are then sorted, so the categories Starters,
        // Drinks, Starters become Drinks, Starters.
        Set<String> uniqueWords = new HashSet<String>(values);
        names = new ArrayList<>(uniqueWords);
        Collections.sort(names);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_row, names);


        mItemList.setAdapter(dataAdapter);
    }

    /**
     * Bound to the menu view, this opens MenuInfoActivity the same way the menu entry on the
     * business screen does.
     */
    @OnClick({R.id.menu})
    public void click() {
        startActivity(new Intent(getActivity(), MenuInfoActivity.class));
    }

    /**
     * menu is replaced with a new list rather than cleared, so adapters built earlier keep their
     * old list. The full list is shown even if the spinner still shows a category.
     */
    public void fetchMenu(Result result) {
        menu = new ArrayList<>();
        fillCategories(result.getMenu());
        menu.addAll(result.getMenu());
        adapter = new MenuAdapter(getActivity(), menu);
        mList.setAdapter(adapter);
    }

}
