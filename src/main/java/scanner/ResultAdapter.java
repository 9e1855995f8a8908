/*
 * Adapts one result to a callback according to type. Type 0 converts a barcode list with j2_2.j0,
 * 1 passes an Integer through, and 2 passes a ZoomInfo's ratio as a Double. Any other type
 * delegates to ResultCompat.
 */
package scanner;

import barcode.Barcode;

import camera.ZoomInfo;

import core.Continuation2;

import io.flutter.plugins.webviewflutter.ResultCompat;
import io.sentry.j2_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultAdapter implements Function1 {
    public final int type;
    public final Function1 callback;

    public ResultAdapter(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        Function1 callback = this.callback;
        switch (this.type) {
            case 0:
                List barcodeList = (List) obj;
                Intrinsics.checkNotNull(barcodeList);
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(barcodeList, 10));
                for (Object barcode : barcodeList) {
                    Intrinsics.checkNotNull(barcode);
                    arrayList.add(j2_2.j0((Barcode) barcode));
                }
                // An empty barcode list reaches the callback as null rather than as an empty list.
                if (arrayList.isEmpty()) {
                    callback.invoke(null);
                } else {
                    callback.invoke(arrayList);
                }
                break;
            case 1:
                Integer num = (Integer) obj;
                // A null Integer makes checkNotNull throw a NullPointerException before the
                // callback runs.
                Intrinsics.checkNotNull(num);
                callback.invoke(num);
                break;
            case 2:
                callback.invoke(Double.valueOf(((ZoomInfo) obj).getRatio()));
                break;
            default:
                // Only this branch returns the delegate's result instead of Unit.INSTANCE.
                return ResultCompat.Companion.a(callback, (Continuation2) obj);
        }
        return Unit.INSTANCE;
    }
}
