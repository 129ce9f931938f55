/*
 * Shows up to eight care fields of a plant in separate rows of an inflated layout: time, water,
 * soil, hardiness, fertilizer, pruning, propagation and region. A field that TextUtils.isEmpty
 * reports as empty hides its row; a filled field shows its row, sets its text and joins bgViews.
 * stripeRows then colours the rows in bgViews alternately, so the stripes count only rows that are
 * shown. The constructor applies these rules to the inherited identifyInfo, and update applies
 * them to the info it is given.
 */
package app.plant.identification.activitys.plant_info;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.plant.identification.R;
import app.plant.identification.activity.result.bean.IdentifyInfo;

import java.util.ArrayList;
import java.util.List;

public class PlantInfoCarePage extends PlantInfoItem {
    /**
     * Holds the shown rows in the fixed check order: time, water, soil, hardiness, fertilizer,
     * pruning, propagation, region. Stripe colours follow positions in this list.
     */
    private List<View> bgViews = new ArrayList();
    private View fertilizerLayout;
    private View hardinessLayout;
    private View propagationLayout;
    private View pruningLayout;
    private View regionLayout;
    private View soilLayout;
    private TextView tvFertilizer;
    private TextView tvHardiness;
    private TextView tvPropagation;
    private TextView tvPruning;
    private TextView tvRegion;
    private TextView tvSoil;
    private TextView tvTime;
    private TextView tvWater;
    private View timeLayout;
    private View waterLayout;

    public PlantInfoCarePage(Activity activity, IdentifyInfo info) {
        super(activity, info);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The layout must be added before the findViewById calls below, since those search this
        // view's children.
        this.addView(inflater.inflate(R.layout.activity_plant_info_2, this, false));
        this.tvTime = (TextView) this.findViewById(R.id.tvTime);
        this.tvWater = (TextView) this.findViewById(R.id.tvWater);
        this.tvSoil = (TextView) this.findViewById(R.id.tvSoil);
        this.tvHardiness = (TextView) this.findViewById(R.id.tvHardiness);
        this.tvFertilizer = (TextView) this.findViewById(R.id.tvFertilizer);
        this.tvPruning = (TextView) this.findViewById(R.id.tvPruning);
        this.tvPropagation = (TextView) this.findViewById(R.id.tvPropagation);
        this.tvRegion = (TextView) this.findViewById(R.id.tvRegion);
        this.timeLayout = this.findViewById(R.id.timeLayout);
        this.waterLayout = this.findViewById(R.id.waterLayout);
        this.soilLayout = this.findViewById(R.id.soilLayout);
        this.hardinessLayout = this.findViewById(R.id.hardinessLayout);
        this.fertilizerLayout = this.findViewById(R.id.fertilizerLayout);
        this.pruningLayout = this.findViewById(R.id.pruningLayout);
        this.propagationLayout = this.findViewById(R.id.propagationLayout);
        this.regionLayout = this.findViewById(R.id.regionLayout);
        // TextUtils.isEmpty treats null like "", so both hide the row.
        if (TextUtils.isEmpty(this.identifyInfo.getTime())) {
            this.timeLayout.setVisibility(View.GONE);
        } else {
            this.timeLayout.setVisibility(View.VISIBLE);
            this.tvTime.setText(this.identifyInfo.getTime());
            // Each shown row is appended in the order of these checks, and that order fixes which
            // colour it gets.
            this.bgViews.add(this.timeLayout);
        }

        if (TextUtils.isEmpty(this.identifyInfo.getWater())) {
            this.waterLayout.setVisibility(View.GONE);
        } else {
            this.waterLayout.setVisibility(View.VISIBLE);
            this.tvWater.setText(this.identifyInfo.getWater());
            this.bgViews.add(this.waterLayout);
        }

        if (TextUtils.isEmpty(this.identifyInfo.getSoil())) {
            this.soilLayout.setVisibility(View.GONE);
        } else {
            this.soilLayout.setVisibility(View.VISIBLE);
            this.tvSoil.setText(this.identifyInfo.getSoil());
            this.bgViews.add(this.soilLayout);
        }

        if (TextUtils.isEmpty(this.identifyInfo.getHardiness())) {
            this.hardinessLayout.setVisibility(View.GONE);
        } else {
            this.hardinessLayout.setVisibility(View.VISIBLE);
            this.tvHardiness.setText(this.identifyInfo.getHardiness());
            this.bgViews.add(this.hardinessLayout);
        }

        if (TextUtils.isEmpty(this.identifyInfo.getFertilizer())) {
            this.fertilizerLayout.setVisibility(View.GONE);
        } else {
            this.fertilizerLayout.setVisibility(View.VISIBLE);
            this.tvFertilizer.setText(this.identifyInfo.getFertilizer());
            this.bgViews.add(this.fertilizerLayout);
        }

        if (TextUtils.isEmpty(this.identifyInfo.getPruning())) {
            this.pruningLayout.setVisibility(View.GONE);
        } else {
            this.pruningLayout.setVisibility(View.VISIBLE);
            this.tvPruning.setText(this.identifyInfo.getPruning());
            this.bgViews.add(this.pruningLayout);
        }

        if (TextUtils.isEmpty(this.identifyInfo.getPropagation())) {
            this.propagationLayout.setVisibility(View.GONE);
        } else {
            this.propagationLayout.setVisibility(View.VISIBLE);
            this.tvPropagation.setText(this.identifyInfo.getPropagation());
            this.bgViews.add(this.propagationLayout);
        }

        if (TextUtils.isEmpty(this.identifyInfo.getRegion())) {
            this.regionLayout.setVisibility(View.GONE);
        } else {
            this.regionLayout.setVisibility(View.VISIBLE);
            this.tvRegion.setText(this.identifyInfo.getRegion());
            this.bgViews.add(this.regionLayout);
        }

        // Striping runs after all eight checks, once bgViews holds its final contents.
        stripeRows();
    }

    /** Alternates the row backgrounds of the visible entries. */
    private void stripeRows() {
        // If every field is empty, the list is empty and no background is changed; hidden rows
        // keep whatever colour they had.
        int index = 0;
        while (index < this.bgViews.size()) {
            // Example: with water and pruning empty, bgViews holds time, soil, hardiness,
            // fertilizer, propagation and region. Positions 0, 2 and 4 (time, hardiness,
            // propagation) get #F3F3F3, and positions 1, 3 and 5 (soil, fertilizer, region) get
            // #FFFFFF.
            if (index % 2 == 0) {
                this.bgViews.get(index).setBackgroundColor(Color.parseColor("#F3F3F3"));
            } else {
                this.bgViews.get(index).setBackgroundColor(Color.parseColor("#FFFFFF"));
            }

            ++index;
        }
    }

    @Override
    public void update(IdentifyInfo info) {
        // Clearing first drops the rows added for the previous info. Without it, old entries would
        // stay in the list, shift the stripe positions and colour some rows twice.
        this.bgViews.clear();
        if (TextUtils.isEmpty(info.getTime())) {
            // A row that was filled before but is empty now is hidden again; its old text stays in
            // the TextView but is not visible.
            this.timeLayout.setVisibility(View.GONE);
        } else {
            this.timeLayout.setVisibility(View.VISIBLE);
            this.tvTime.setText(info.getTime());
            this.bgViews.add(this.timeLayout);
        }

        if (TextUtils.isEmpty(info.getWater())) {
            this.waterLayout.setVisibility(View.GONE);
        } else {
            this.waterLayout.setVisibility(View.VISIBLE);
            this.tvWater.setText(info.getWater());
            this.bgViews.add(this.waterLayout);
        }

        if (TextUtils.isEmpty(info.getSoil())) {
            this.soilLayout.setVisibility(View.GONE);
        } else {
            this.soilLayout.setVisibility(View.VISIBLE);
            this.tvSoil.setText(info.getSoil());
            this.bgViews.add(this.soilLayout);
        }

        if (TextUtils.isEmpty(info.getHardiness())) {
            this.hardinessLayout.setVisibility(View.GONE);
        } else {
            this.hardinessLayout.setVisibility(View.VISIBLE);
            this.tvHardiness.setText(info.getHardiness());
            this.bgViews.add(this.hardinessLayout);
        }

        if (TextUtils.isEmpty(info.getFertilizer())) {
            this.fertilizerLayout.setVisibility(View.GONE);
        } else {
            this.fertilizerLayout.setVisibility(View.VISIBLE);
            this.tvFertilizer.setText(info.getFertilizer());
            this.bgViews.add(this.fertilizerLayout);
        }

        if (TextUtils.isEmpty(info.getPruning())) {
            this.pruningLayout.setVisibility(View.GONE);
        } else {
            this.pruningLayout.setVisibility(View.VISIBLE);
            this.tvPruning.setText(info.getPruning());
            this.bgViews.add(this.pruningLayout);
        }

        if (TextUtils.isEmpty(info.getPropagation())) {
            this.propagationLayout.setVisibility(View.GONE);
        } else {
            this.propagationLayout.setVisibility(View.VISIBLE);
            this.tvPropagation.setText(info.getPropagation());
            this.bgViews.add(this.propagationLayout);
        }

        if (TextUtils.isEmpty(info.getRegion())) {
            this.regionLayout.setVisibility(View.GONE);
        } else {
            this.regionLayout.setVisibility(View.VISIBLE);
            this.tvRegion.setText(info.getRegion());
            this.bgViews.add(this.regionLayout);
        }

        // Restripes so that rows whose visibility changed get colours matching their new
        // positions.
        stripeRows();
    }
}
