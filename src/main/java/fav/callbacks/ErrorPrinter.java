package fav.callbacks;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error end of a favourites load: the error is printed and the list stays as it was.
 */
public final class ErrorPrinter implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
