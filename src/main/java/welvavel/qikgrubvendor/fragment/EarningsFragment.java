/*
 * Shows today's and this week's earnings and a paged list of entries, split into after-cut and
 * before-cut lists. onCreateView wires empty lists into a Result so the adapter starts from a
 * complete but empty structure, then requests the page held in number under the "earning" tag.
 * earningCall merges a response into the accumulated lists and advances the page, and loadNextPage
 * asks for the page that number now points to.
 */
package welvavel.qikgrubvendor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import welvavel.qikgrubvendor.adapter.EarningAdapter;
import welvavel.qikgrubvendor.models.AmountCut;
import welvavel.qikgrubvendor.models.AmountInfo;
import welvavel.qikgrubvendor.models.Online;
import welvavel.qikgrubvendor.models.Result;
import welvavel.qikgrubvendor.other.Utility;
import welvavel.qikgrubvendor.restFulApi.QikGrubApi;
import welvavel.qikgrubvendor.restFulApi.QikGrubRestAdapter;

import retrofit2.Call;

public class EarningsFragment extends Fragment {

    @BindView(R.id.list)
    RecyclerView mEarning;
    @BindView(R.id.today)
    TextView mToday;
    @BindView(R.id.week)
    TextView mWeek;
    private EarningAdapter adapter;
    private String token;
    private QikGrubApi qikGrubApi;
    /**
     * This is the next page to request. It starts at 1, is sent as a string, and grows only when a
     * response carries after-cut entries.
     */
    private int number = 1;

    private Result result = new Result();
    /**
     * aftercut and beforecut keep the entries of every page received so far. The after and before
     * objects wrap them and are reused for each response.
     */
    private List<AmountInfo> aftercut = new ArrayList<>();
    private List<AmountInfo> beforecut = new ArrayList<>();
    private AmountCut after = new AmountCut();
    private AmountCut before = new AmountCut();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_earnings, container, false);
        ButterKnife.bind(this, view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mEarning.setLayoutManager(manager);
        token = Utility.getString(getActivity(), "token");
        qikGrubApi = QikGrubRestAdapter.retrofit();

        after.setAfterInfo(aftercut);
        before.setBeforeInfo(beforecut);
        result.setAfterCut(after);
        result.setBeforeCut(before);

        adapter = new EarningAdapter(this, result);
        mEarning.setAdapter(adapter);

        Call<Result> call = qikGrubApi.getEarning(new Online(token, 6), number + "");
        QikGrubRestAdapter.callFragment(call, getActivity(), "earning", this);

        return view;
    }

    public void earningCall(Result result) {
        result.setWeek(result.getWeek());
        result.setToday(result.getToday());
        mToday.setText(Utility.getString(getActivity(), "currency") + " " + result.getToday());
        mWeek.setText(Utility.getString(getActivity(), "currency") + " " + result.getWeek());
        // An empty after-cut list counts as the end of the data: the texts still update, but the
        // lists, the page number and the adapter stay as they are. For example, page 1 with 3
        // entries leaves 3 in aftercut and sets number to 2. An empty page 2 leaves number at 2,
        // so the next loadNextPage asks for page 2 again.
        if (result.getAfterCut().getAfterInfo().size() != 0) {
            for (AmountInfo amountInfo : result.getAfterCut().getAfterInfo()) {
                aftercut.add(amountInfo);
            }
            after.setAfterInfo(aftercut);
            for (AmountInfo amountInfo : result.getBeforeCut().getBeforeInfo()) {
                beforecut.add(amountInfo);
            }
            before.setBeforeInfo(beforecut);

            result.setAfterCut(after);
            result.setBeforeCut(before);
            number++;
            // The adapter is rebuilt around the incoming Result, whose cuts now point at the
            // accumulated lists.
            adapter = new EarningAdapter(this, result);
            mEarning.setAdapter(adapter);
        }

    }

    public void loadNextPage() {
        Call<Result> call = qikGrubApi.getEarning(new Online(token, 6), number + "");
        QikGrubRestAdapter.callFragment(call, getActivity(), "earning", this);
    }
}
