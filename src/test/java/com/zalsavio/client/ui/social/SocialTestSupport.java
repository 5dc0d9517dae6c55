package com.zalsavio.client.ui.social;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsavio.client.AppTestCase;
import com.zalsavio.client.widgets.selectDiglog.SelectDialog;

import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

import cn.finalteam.galleryfinal.GalleryFinal;

/**
 * What the discover tests share: pictures in the phone's camera folder, the choice sheets and
 * the rows of lists.
 */
public abstract class SocialTestSupport extends AppTestCase {

    /** Puts a noisy picture (a few hundred KB) into the camera folder, newest last. */
    protected static File photo(String name, int age) throws Exception {
        File folder = GalleryFinal.getPhotoFolder();
        folder.mkdirs();
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(name.hashCode());
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        File file = new File(folder, name);
        ImageIO.write(image, "png", file);
        file.setLastModified(System.currentTimeMillis() - age * 1000L);
        return file;
    }

    /** Picks the row with the text in the choice sheet on screen. */
    protected static void choose(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = ((SelectDialog) dialog).getListView();
        int position = ((SelectDialog) dialog).getNames().indexOf(text);
        shadowOf(list).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the row at the position, once the list has laid it out. */
    protected static View row(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return item.getId() == id ? item : item.findViewById(id);
    }
}
