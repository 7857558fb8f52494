/*
 * Shows the user's credit history as a list and surrounds it with ads. onCreate sets up a
 * full-screen window, binds the views, sometimes requests an interstitial, adds a banner whose ad
 * unit is picked at random from five stored ids, and then asks CreaditHistoryImpl for the history
 * list. The CreaditHistoryView methods showProgressDialog, hideProgressDialog and
 * showCreaditHistory update the screen when called. showCreaditHistory reverses the received list
 * and hands it to an inner BaseAdapter that fills each row with tag name, credit and date.
 */
package com.galtevel.softcashminur.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.galtevel.softcashminur.Application;
import com.galtevel.softcashminur.R;
import com.galtevel.softcashminur.fragment.creadit_history.CreaditHistoryImpl;
import com.galtevel.softcashminur.fragment.creadit_history.CreaditHistoryView;
import com.galtevel.softcashminur.models.CreaditHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class CreaditHistoyActivity extends Activity implements CreaditHistoryView {
    private static final String TAG = "CreaditHistoyActivity";
    Unbinder unbinder;
    @BindView(R.id.imgBackList)
    ImageView imgBackList;
    @BindView(R.id.txtAppbarList)
    TextView txtAppbarList;
    @BindView(R.id.listView)
    ListView listView;
    ArrayList<CreaditHistory> arrayCreaditHistory;

    ProgressDialog pd;
    CreaditHistoryImpl creaditHistory;
    CreaditHistoryListAdapter creaditHistoryListAdapter;

    private PublisherInterstitialAd mInterstitialAd;
    private boolean mAdIsLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call and the
        // full-screen flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.listview_credit_history);
        // Binding runs after setContentView so the annotated ids exist in the inflated layout;
        // without it txtAppbarList on the next line would still be null.
        ButterKnife.bind(this);
        txtAppbarList.setText("Credit History");


        // Show an interstitial ad roughly half of the time
        Random rand1 = new Random();
        int randomNum1 = rand1.nextInt(2);
        if (randomNum1 == 1) {
            showFullscrennAdd();
        }

        Random rand = new Random();
        // nextInt(5) yields 0 to 4 with equal chance; 0 through 3 pick banners 1 to 4, and 4 falls
        // to the else branch, banner 5.
        int randomNum = rand.nextInt((4 - 0) + 1) + 0;
        AdView mAdView;
        mAdView = new AdView(CreaditHistoyActivity.this);
        mAdView.setAdSize(AdSize.BANNER);

        // The banner is created in code and added to this container, so the layout must contain a
        // LinearLayout with id layoutViewAdd or addView fails on null.
        LinearLayout adContainer = findViewById(R.id.layoutViewAdd);
        if (randomNum == 0) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner1());
        } else if (randomNum == 1) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner2());
        } else if (randomNum == 2) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner3());
        } else if (randomNum == 3) {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner4());
        } else {
            mAdView.setAdUnitId(Application.preferences.getAdMobBanner5());
        }
        adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mAdView.loadAd(adRequest);

        // Passes this activity twice, once as the CreaditHistoryView and once as the Context, and
        // then requests the list.
        creaditHistory = new CreaditHistoryImpl(this, CreaditHistoyActivity.this);
        creaditHistory.getCreaditHistoryList();

    }

    /**
     * Builds a new interstitial with one of five stored ad unit ids, picked the same way as the
     * banner, and requests it; the listener shows the ad as soon as it finishes loading, so it
     * appears over the list whenever that happens.
     */
    private void showFullscrennAdd() {
        Random rand = new Random();
        int randomNum = rand.nextInt((4 - 0) + 1) + 0;
        mInterstitialAd = new PublisherInterstitialAd(CreaditHistoyActivity.this);
        if (randomNum == 0) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen1());
        } else if (randomNum == 1) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen2());
        } else if (randomNum == 2) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen3());
        } else if (randomNum == 3) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen4());
        } else {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen5());
        }

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }

            }


            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {

            }
        });
        // The flag is raised before loadAd, so a request is sent only when none is marked in
        // progress and the object has nothing loaded yet.
        if (!mAdIsLoading && !mInterstitialAd.isLoaded()) {
            mAdIsLoading = true;
            PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                    .build();

            mInterstitialAd.loadAd(adRequest);
        }
    }

    @OnClick(R.id.imgBackList)
    public void onclickBack() {
        finish();
    }

    @Override
    public void showCreaditHistory(ArrayList<CreaditHistory> arrayCreaditHistory) {
        // Reverses the passed list in place, so its last element is displayed first; the list
        // object the caller holds is reordered too.
        Collections.reverse(arrayCreaditHistory);
        // Each call builds a fresh adapter that replaces any previous one on the list view.
        creaditHistoryListAdapter = new CreaditHistoryListAdapter(CreaditHistoyActivity.this, arrayCreaditHistory);
        listView.setAdapter(creaditHistoryListAdapter);
    }

    @Override
    public void showProgressDialog() {
        // Each call creates a new dialog and overwrites pd; it cannot be dismissed by back or
        // outside touches, so it stays until hideProgressDialog runs.
        pd = new ProgressDialog(CreaditHistoyActivity.this);
        pd.setMessage(getString(R.string.please_wait));
        pd.setIndeterminate(false);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();

    }

    @Override
    public void hideProgressDialog() {
        // Calling this with no dialog showing does nothing: a null or hidden pd is skipped,
        // exceptions from dismiss are caught, and pd is reset to null in every case.
        try {
            if (pd != null) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
            }
        } catch (final IllegalArgumentException e) {
            e.printStackTrace();
        } catch (final Exception e) {
        } finally {
            pd = null;
        }

    }

    /**
     * Positions map straight to indexes of the reversed list and double as item ids.
     */
    class CreaditHistoryListAdapter extends BaseAdapter {
        ArrayList<CreaditHistory> listCreaditHistory;
        Context context;
        boolean itemChecked[];

        public CreaditHistoryListAdapter(Context context, ArrayList<CreaditHistory> arrayCreaditHistory) {
            listCreaditHistory = arrayCreaditHistory;
            this.context = context;
            itemChecked = new boolean[arrayCreaditHistory.size()];
        }

        @Override
        public int getCount() {
            return listCreaditHistory.size();
        }

        @Override
        public Object getItem(int position) {
            return listCreaditHistory.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder v;
            // A row is inflated only when there is none to recycle; the holder stored as the row's
            // tag lets recycled rows skip findViewById.
            if (convertView == null) {
                v = new ViewHolder();
                LayoutInflater vi = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.tascreadit_history_item, null);
                v.txtviewAdd = convertView.findViewById(R.id.txtviewAdd);
                v.txtPoint = convertView.findViewById(R.id.txtPoint);
                v.txtviewDate = convertView.findViewById(R.id.txtviewDate);
                convertView.setTag(v);
            } else {
                v = (ViewHolder) convertView.getTag();
            }
            v.txtviewAdd.setText(listCreaditHistory.get(position).getTagName());
            // String.valueOf turns the credit into text; an int passed straight to setText would
            // be taken as a string resource id.
            v.txtPoint.setText(String.valueOf(listCreaditHistory.get(position).getTagCredit()));
            v.txtviewDate.setText(listCreaditHistory.get(position).getDate());
            return convertView;
        }
    }

    /**
     * Caches one row's three TextViews; one instance is created per inflated row.
     */
    private class ViewHolder {
        TextView txtviewAdd;
        TextView txtPoint,txtviewDate;
    }
}
