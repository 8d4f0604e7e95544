/*
 * Wraps another RecyclerView adapter and inserts a native ad cell after every interval items. A
 * position in this list maps back to the wrapped adapter by subtracting the ads placed before it.
 * Ad cells get a bare RelativeLayout that is filled with an ad when it is bound, and every other
 * call goes to the wrapped adapter. Instances come only from the Builder, whose interval defaults
 * to 5.
 */
package com.selleria.pigeonsounds.model;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliendroid.alienads.AliendroidNative;
import com.selleria.pigeonsounds.MainActivity;
import com.selleria.pigeonsounds.SettingsAlien;

// enveloppe un adaptateur : une annonce native apres chaque "interval" elements
public class AdmobAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The view type for ad cells. It must differ from every type the wrapped adapter returns, or
     * that adapter's rows would be handled as ads.
     */
    private static final int VIEW_AD = 900;
    private final String adUnitId;
    private final RecyclerView.Adapter adapter;
    private final int interval;

    private AdmobAdAdapter(Builder builder) {
        adUnitId = builder.adUnitId;
        adapter = builder.adapter;
        interval = builder.interval;
        // les changements de l'adaptateur enveloppe redessinent la liste
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    private boolean isAd(int position) {
        // With interval 2, positions 2, 5, 8 and so on are ads, since (2+1) % 3 == 0.
        return (position + 1) % (interval + 1) == 0;
    }

    // position de l'element dans l'adaptateur enveloppe
    private int itemPosition(int position) {
        // With interval 2, position 3 gives 3 - 3/3 = 2, and position 4 gives 4 - 4/3 = 3,
        // skipping the ad at position 2.
        return position - position / (interval + 1);
    }

    @Override
    public int getItemCount() {
        int count = adapter.getItemCount();
        // Adds one ad per full group of interval items: 3 sounds with interval 2 give 3 + 3/2 = 4
        // rows. interval must be at least 1, since it divides here.
        return count + count / interval;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? VIEW_AD : adapter.getItemViewType(itemPosition(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_AD) {
            RelativeLayout adContainer = new RelativeLayout(parent.getContext());
            adContainer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(adContainer) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isAd(position)) {
            // Needs MainActivity.onCreate to have run first, since the activity passed here is the
            // static field that onCreate sets.
            AliendroidNative.SmallNativeAdmob(MainActivity.pub_activity, (RelativeLayout) holder.itemView, SettingsAlien.SELECT_BACKUP_ADS, adUnitId, SettingsAlien.BACKUP_NATIVE_ADS_FOR_ADMOB_APPLOVIN);
        } else {
            adapter.onBindViewHolder(holder, itemPosition(position));
        }
    }

    public static class Builder {
        private final String adUnitId;
        private final RecyclerView.Adapter adapter;
        private int interval = 5;

        private Builder(String adUnitId, RecyclerView.Adapter adapter) {
            this.adUnitId = adUnitId;
            this.adapter = adapter;
        }

        // adLayout : taille de l'annonce native, seule la petite ("small") existe
        public static Builder with(String adUnitId, RecyclerView.Adapter adapter, String adLayout) {
            return new Builder(adUnitId, adapter);
        }

        public Builder adItemInterval(int interval) {
            this.interval = interval;
            return this;
        }

        public AdmobAdAdapter build() {
            return new AdmobAdAdapter(this);
        }
    }
}
