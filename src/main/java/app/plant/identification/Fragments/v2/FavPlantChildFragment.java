/*
 * Favourites page for saved plants. loadData reads all favourites through PlantFavQueries and
 * shows a prompt to identify a plant when there are none. Otherwise it counts the entries whose
 * plant status is non-zero and passes that count to App's setLaunchMode. It then maps and collects
 * the list off the main thread and delivers it to FavDataConsumer on the main thread, with errors
 * going to ErrorPrinter.
 */
package app.plant.identification.Fragments.v2;

import favorites.ListSupplier;

import fav.callbacks.FavDataConsumer;
import fav.callbacks.FavKeyMapper;
import fav.callbacks.ErrorPrinter;

import helper.PlantFavQueries;

import androidx.constraintlayout.core.state.StatelessCallback;

import app.plant.identification.App;
import app.plant.identification.R;
import app.plant.identification.greendao.PlantFav;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class FavPlantChildFragment extends BaseFavChildFragment {
    public static final int DEFAULT_INDEX = 0;

    public final ArrayList items = new ArrayList();
    public final Calendar calendar = Calendar.getInstance();
    public Disposable subscription;

    @Override
    public final void loadData() {
        List<PlantFav> favList = PlantFavQueries.getAllFavs();
        if (favList == null || favList.isEmpty()) {
            showEmptyMessage(getString(R.string.go_to_identify_the_new_plant), true);
            return;
        }

        // Example: three favourites with statuses 0, 1 and 2 give a count of 2.
        int recognized = 0;
        Iterator<PlantFav> iterator = favList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getPlantStatus() != 0) recognized++;
        }

        // Runs on every load that finds favourites, including each onResume, so the launch mode
        // follows the current favourites; with an empty list this call is skipped.
        App.instance.setLaunchMode(recognized);

        // Disposing the earlier load first keeps only the newest result from reaching the adapter.
        if (subscription != null) {
            subscription.dispose();
        }
        subscription = Observable.fromIterable(favList)
                .map(new FavKeyMapper(this, 1))
                .collect(new ListSupplier(2), new StatelessCallback(10))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new FavDataConsumer(this, 2),
                        new ErrorPrinter()
                );
    }

    @Override
    public void onDestroy() {
        // Nulling the field after dispose means a later check sees no subscription.
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
        super.onDestroy();
    }
}
