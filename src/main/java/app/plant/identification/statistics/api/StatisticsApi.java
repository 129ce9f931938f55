package app.plant.identification.statistics.api;

/**
 * The statistics API that StatConfig hands to StatManager; StatManager only keeps and returns it.
 */
public interface StatisticsApi {
}
