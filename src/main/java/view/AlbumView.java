package view;

import java.io.File;
import java.util.ArrayList;

/**
 * The album screen as its label task sees it: the labelled plant or food photos are handed to it.
 */
public interface AlbumView {
    void showPlantImages(ArrayList<File> files);
}
