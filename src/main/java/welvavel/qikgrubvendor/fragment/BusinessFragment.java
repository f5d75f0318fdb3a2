/*
 * Shows the vendor's stored rating as text and as a star bar, and handles taps on two text
 * actions. onCreateView reads the token and rating from Utility storage and builds the API client.
 * click then either opens MenuInfoActivity or sends a logout request carrying the token through
 * QikGrubRestAdapter.callFragment, passing this fragment along.
 */
package welvavel.qikgrubvendor.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import welvavel.qikgrubvendor.R;
import welvavel.qikgrubvendor.activities.MenuInfoActivity;
import welvavel.qikgrubvendor.models.Online;
import welvavel.qikgrubvendor.models.Result;
import welvavel.qikgrubvendor.other.Utility;
import welvavel.qikgrubvendor.other.ViewBackground;
import welvavel.qikgrubvendor.restFulApi.QikGrubApi;
import welvavel.qikgrubvendor.restFulApi.QikGrubRestAdapter;

import retrofit2.Call;

public class BusinessFragment extends Fragment {

    @BindView(R.id.rating)
    TextView mRating;
    @BindView(R.id.ratingbar)
    RatingBar mBar;
    /**
     * Index 0 is the menuInfo text and index 1 the logout text, following the order of the ids
     * listed here.
     */
    @BindViews({R.id.menuInfo, R.id.logout})
    List<TextView> mTexts;
    private QikGrubApi qikGrubApi;
    private String token;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business, container, false);
        ButterKnife.bind(this, view);
        qikGrubApi = QikGrubRestAdapter.retrofit();
        token = Utility.getString(getActivity(), "token");
        // The stored rating string must parse as a float, or parseFloat throws. A rating of 3.67
        // shows here as "3.7" and fills the bar to 3.67 on the next line. Formatting uses the
        // default locale, so the decimal mark may be a comma.
        mRating.setText(String.format("%.1f", Float.parseFloat(Utility.getString(getActivity(), "rating"))));
        mBar.setRating(Float.parseFloat(Utility.getString(getActivity(), "rating")));
        mTexts.get(0).setTextColor(ViewBackground.setTextColor(ContextCompat.getColor(getActivity(), R.color.drakGrey), Color.GREEN));
        mTexts.get(1).setTextColor(ViewBackground.setTextColor(ContextCompat.getColor(getActivity(), R.color.drakGrey), Color.GREEN));

        return view;
    }

    @OnClick({R.id.menuInfo, R.id.logout})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.menuInfo:
                startActivity(new Intent(getActivity(), MenuInfoActivity.class));
                break;
            // Any id other than menuInfo lands here, and with only the two ids bound, that means
            // logout.
            default:
                Call<Result> call = qikGrubApi.logout(new Online(token));
                QikGrubRestAdapter.callFragment(call, getActivity(), "logout", this);
                break;
        }
    }
}
