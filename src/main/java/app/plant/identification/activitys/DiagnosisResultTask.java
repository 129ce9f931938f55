package app.plant.identification.activitys;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.common.util.concurrent.Callables;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * Callable任务类 - 按 type 分派不同的执行逻辑
 */
public final class DiagnosisResultTask implements Callable {
    /**
     * 0 decodes image paths; the other types call into a library object passed as target, which
     * each case casts to its own class.
     */
    public final int type;
    public final Object target;

    public DiagnosisResultTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object call() throws IOException {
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
            case 1: {
                return Callables.OooO0Oo(target);
            }
            case 2: {
                return UserMetadata.OooO0O0((UserMetadata) target);
            }
            case 3: {
                com.google.firebase.crashlytics.internal.metadata.OooOo_2 keysMap = (com.google.firebase.crashlytics.internal.metadata.OooOo_2) target;
                keysMap.OooO0O0.set(null);
                Map<String, String> mapUnmodifiableMap = null;
                // The copy is taken and the mark cleared under the same locks. A later call writes
                // again only after something sets the mark.
                synchronized (keysMap) {
                    if (keysMap.OooO00o.isMarked()) {
                        com.google.firebase.crashlytics.internal.metadata.OooO0o_2 keys = (com.google.firebase.crashlytics.internal.metadata.OooO0o_2) keysMap.OooO00o.getReference();
                        synchronized (keys) {
                            mapUnmodifiableMap = Collections.unmodifiableMap(new HashMap(keys.OooO00o));
                        }
                        AtomicMarkableReference atomicMarkableReference = keysMap.OooO00o;
                        atomicMarkableReference.set((com.google.firebase.crashlytics.internal.metadata.OooO0o_2) atomicMarkableReference.getReference(), false);
                    }
                }
                // The write happens outside the locks. Null means the mark was not set, so nothing
                // is written.
                if (mapUnmodifiableMap != null) {
                    keysMap.OooO0Oo.metaDataStore.OooO0oO(mapUnmodifiableMap, keysMap.OooO0Oo.sessionIdentifier, keysMap.OooO0OO);
                }
                return null;
            }
            case 4: {
                return FirebaseInstallations.OooO00o((FirebaseInstallations) target);
            }
            case 5: {
                return ((RemoteConfigComponent) target).getDefault();
            }
            default: {
                // Any type above 5 ends up here, and this read is why call() declares IOException.
                return ((ConfigStorageClient) target).read();
            }
        }
    }
}
