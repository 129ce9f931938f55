package app.flag;

/**
 * EventBus event: the wallpaper list config is ready; WallpaperActivity reloads its grid on it.
 */
public final class WallpaperConfigEvent {
}
