/*
 * Builds a lookup table, indexed by CoroutineScheduler.WorkerState ordinal, that lets a switch
 * over worker states use fixed case numbers: PARKING 1, BLOCKING 2, CPU_ACQUIRED 3, DORMANT 4,
 * TERMINATED 5.
 */
package app.dispatch;

import kotlinx.coroutines.scheduling.CoroutineScheduler;

/**
 * Switch table mapping worker states to case numbers.
 */
public abstract class WorkerStateMap {

    public static final int[] $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState;

    static {
        // Sized from values() at class initialization, so a state not listed here keeps the
        // default 0.
        int[] map = new int[CoroutineScheduler.WorkerState.values().length];
        try {
            // Each store is guarded on its own, so a constant absent at runtime leaves its slot at
            // 0 without failing the others or class initialization.
            map[CoroutineScheduler.WorkerState.PARKING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[CoroutineScheduler.WorkerState.BLOCKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[CoroutineScheduler.WorkerState.CPU_ACQUIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[CoroutineScheduler.WorkerState.DORMANT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[CoroutineScheduler.WorkerState.TERMINATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$kotlinx$coroutines$scheduling$CoroutineScheduler$WorkerState = map;
    }
}
