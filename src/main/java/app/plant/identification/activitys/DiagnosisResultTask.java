package app.plant.identification.activitys;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Callable任务类 - 按 type 分派不同的执行逻辑
 */
public final class DiagnosisResultTask implements Callable {
    /**
     * 0 decodes the image paths in target (a List of String) into bitmaps.
     */
    public final int type;
    public final Object target;

    public DiagnosisResultTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (type) {
            case 0: {
                // 解码图片路径列表，跳过无法解码的文件
                List list = (List) target;
                ArrayList arrayList = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    // decodeFile returns null for missing or undecodable files, and those are
                    // dropped. The result can be shorter than the paths or empty, so indexes do
                    // not line up with the input.
                    Bitmap bitmapDecodeFile = BitmapFactory.decodeFile((String) it.next());
                    if (bitmapDecodeFile != null) {
                        arrayList.add(bitmapDecodeFile);
                    }
                }
                return arrayList;
            }
            default: {
                // Other types called into library internals that the served libraries now run
                // themselves; nothing constructs them.
                return null;
            }
        }
    }
}
