/*
 * Stream helpers. Three transformers, used through compose(...), subscribe upstream on the io
 * scheduler and deliver results on the Android main thread. A converter wraps an Observable,
 * Single or Completable so that it is disposed when a LifecycleOwner reaches an end event. Each
 * wrapped subscription gets its own CompositeDisposable from scope(). That composite registers a
 * lifecycle observer, removes it again when disposed, and also serves as the downstream emitter's
 * disposable.
 */
package hk.com.solderia.backend;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Completable;
import io.reactivex.CompletableConverter;
import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleConverter;
import io.reactivex.SingleTransformer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Schedulers for the app's streams (work on io, results on the Android main thread) and the
 * binding of a subscription to a screen's lifecycle.
 */
public class RxUtils {

    /**
     * subscribeOn moves the subscription, and the work it starts, onto io. observeOn moves only
     * the signals after it onto the main thread, so operators placed after compose run on the main
     * thread.
     */
    public static <T> SingleTransformer<T, T> applySingleSchedulers() {
        return single -> single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static CompletableTransformer applyCompletableSchedulers() {
        return completable -> completable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Ends the subscription at the event that closes the owner's current state: ON_DESTROY when
     * created, ON_STOP when started, ON_PAUSE when resumed; at once when already destroyed.
     */
    public static <T> LifeCycleConverter<T> bindLifeCycle(LifecycleOwner owner) {
        return new LifeCycleConverter<>(owner, null);
    }

    /**
     * Ends the subscription when the owner's lifecycle reaches the given event.
     */
    public static <T> LifeCycleConverter<T> bindLifeCycle(LifecycleOwner owner, Lifecycle.Event untilEvent) {
        return new LifeCycleConverter<>(owner, untilEvent);
    }

    /**
     * Accepts null and already-disposed values without effect, so a field that was never assigned
     * can be passed. This is a static overload and does not replace Object.finalize().
     */
    public static void finalize(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Used through as(...): at the lifecycle's end event the upstream is disposed and the
     * subscriber hears nothing more.
     */
    public static final class LifeCycleConverter<T> implements ObservableConverter<T, Observable<T>>,
            SingleConverter<T, Single<T>>, CompletableConverter<Completable> {

        private final LifecycleOwner owner;
        /**
         * When null, the end event is chosen from the lifecycle state at subscribe time, since
         * scope() runs inside create(), not when as(...) is applied.
         */
        private final Lifecycle.Event untilEvent;

        private LifeCycleConverter(LifecycleOwner owner, Lifecycle.Event untilEvent) {
            this.owner = owner;
            this.untilEvent = untilEvent;
        }

        @Override
        public Observable<T> apply(Observable<T> upstream) {
            return Observable.create(emitter -> {
                // Each subscriber gets a fresh scope. Installing it as the emitter's disposable
                // first means that disposing downstream also disposes upstream and unregisters the
                // lifecycle observer.
                CompositeDisposable disposables = scope();
                emitter.setDisposable(disposables);
                // If the end event already fired inside scope(), or the owner is destroyed,
                // upstream is never subscribed. The subscriber then receives no signal at all, not
                // even completion or an error.
                if (!disposables.isDisposed()) {
                    disposables.add(upstream.subscribe(emitter::onNext, emitter::onError, emitter::onComplete));
                }
            });
        }

        @Override
        public Single<T> apply(Single<T> upstream) {
            return Single.create(emitter -> {
                CompositeDisposable disposables = scope();
                emitter.setDisposable(disposables);
                if (!disposables.isDisposed()) {
                    disposables.add(upstream.subscribe(emitter::onSuccess, emitter::onError));
                }
            });
        }

        @Override
        public Completable apply(Completable upstream) {
            return Completable.create(emitter -> {
                CompositeDisposable disposables = scope();
                emitter.setDisposable(disposables);
                if (!disposables.isDisposed()) {
                    disposables.add(upstream.subscribe(emitter::onComplete, emitter::onError));
                }
            });
        }

        /**
         * Disposes itself, and what is added to it, at the end event.
         */
        private CompositeDisposable scope() {
            CompositeDisposable disposables = new CompositeDisposable();
            Lifecycle lifecycle = owner.getLifecycle();
            Lifecycle.Event endEvent = untilEvent != null ? untilEvent : getEndEvent(lifecycle.getCurrentState());
            if (endEvent == null) {
                disposables.dispose();
                return disposables;
            }
            LifecycleEventObserver observer = (source, event) -> {
                if (event == endEvent) {
                    disposables.dispose();
                }
            };
            // MainThreadDisposable runs onDispose on the main thread, posting it there when
            // disposal happens elsewhere, so the observer is removed on the thread Lifecycle
            // expects.
            disposables.add(new MainThreadDisposable() {
                @Override
                protected void onDispose() {
                    lifecycle.removeObserver(observer);
                }
            });
            // Added last, after the removal hook. addObserver replays the events up to the current
            // state, so an untilEvent the owner has already passed is delivered right away. For
            // example, ON_START for a resumed owner disposes the composite before it is returned.
            lifecycle.addObserver(observer);
            return disposables;
        }

        /**
         * INITIALIZED and CREATED both fall to the default and give ON_DESTROY. DESTROYED gives
         * null, which scope() treats as already ended.
         */
        private static Lifecycle.Event getEndEvent(Lifecycle.State state) {
            switch (state) {
                case RESUMED:
                    return Lifecycle.Event.ON_PAUSE;
                case STARTED:
                    return Lifecycle.Event.ON_STOP;
                case DESTROYED:
                    return null;
                default:
                    return Lifecycle.Event.ON_DESTROY;
            }
        }
    }
}
