/*
 * Favourites page for diagnosis records: it reads every record from the DAO held by AppExecutorHub
 * and shows an empty message when there are none. Otherwise it maps each record with FavKeyMapper,
 * gathers the results into one container from ListSupplier and hands that container to
 * FavDataConsumer on the main thread. The mapping runs on the io scheduler, and the single live
 * subscription is kept in a field so a reload or onDestroy can dispose it.
 */
package app.plant.identification.Fragments.v2;

import favorites.ListSupplier;

import fav.callbacks.FavDataConsumer;
import fav.callbacks.FavKeyMapper;

import helper.AppExecutorHub;

import androidx.constraintlayout.core.state.StatelessCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

public class FavDiagnosisChildFragment extends BaseFavChildFragment {
    public static final int DEFAULT_INDEX = 0;

    public final Calendar calendar = Calendar.getInstance();
    public Disposable subscription;

    @Override
    public final void loadData() {
        AppExecutorHub.getInstance().getClass();
        List entities = AppExecutorHub.daoSession.getDiagnosisPlantInfoDao().loadAll();
        if (entities == null || entities.isEmpty()) {
            showEmptyMessage("No diagnosis records found", true);
            return;
        }
        // Dispose the previous load before starting another, so two overlapping loads cannot both
        // deliver a result.
        if (subscription != null) {
            subscription.dispose();
        }
        subscription = Observable.fromIterable(entities)
                .map(new FavKeyMapper(this, 0))
                .collect(new ListSupplier(1), new StatelessCallback(9))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new FavDataConsumer(this, 0),
                        new FavDataConsumer(this, 1)
                );
    }

    @Override
    public final void onDestroy() {
        if (subscription != null) subscription.dispose();
        super.onDestroy();
    }
}
