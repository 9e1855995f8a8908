package app.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import app.auth.MultimapFactory;
import app.bridge.ContextInfoFactory;
import app.bridge.ContextInfoValue;
import com.google.android.gms.tasks.Task;
import com.it_nomads.fluttersecurestorage.ciphers.a_2;
import components.*;
import java.io.IOException;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MlCommonJobsTest {
    final Application app = RuntimeEnvironment.getApplication();

    static Task done(Task t) throws InterruptedException {
        for (int i = 0; i < 500 && !t.isComplete(); i++) Thread.sleep(10);
        return t;
    }

    @Test
    public void mlKitContextDiscoversRegistrarsAndBuildsProvider() {
        MlContextHolder.instance = null;
        assertEquals("MlKitContext has not been initialized",
                assertThrows(IllegalStateException.class, MlContextHolder::getInstance).getMessage());
        MlContextHolder holder = MlContextHolder.initialize(app, Runnable::run);
        assertSame(holder, MlContextHolder.getInstance());
        assertSame(app, holder.getApplicationContext());
        InstanceIdProvider provider = (InstanceIdProvider) holder.getComponent(InstanceIdProvider.class);
        assertSame(app, provider.context);
        assertSame(provider, holder.getComponent(InstanceIdProvider.class));
        assertEquals("MlKitContext is already initialized", assertThrows(IllegalStateException.class,
                () -> MlContextHolder.initialize(app, Runnable::run)).getMessage());
    }

    @Test
    public void instanceIdIsStoredOnce() {
        String id = new InstanceIdProvider(app).getInstanceId();
        UUID.fromString(id);
        assertEquals(id, new InstanceIdProvider(app).getInstanceId());
        assertEquals(id, app.getSharedPreferences("com.google.mlkit.internal", 0).getString("ml_sdk_instance_id", null));
    }

    @Test
    public void workerRunsCallableOnMlHandlerThread() throws Exception {
        assertEquals("MLHandler", done(MlHandlerSingleton.runOnWorker(() -> Thread.currentThread().getName())).getResult());
        IOException failure = new IOException("x");
        assertSame(failure, done(MlHandlerSingleton.runOnWorker(() -> { throw failure; })).getException());
    }

    @Test
    public void memoizingFactoryCreatesOncePerKey() {
        int[] created = {0};
        MemoizingFactory f = new MemoizingFactory() {
            public Object create(Object key) { created[0]++; return key + "!"; }
        };
        assertEquals("a!", f.get("a"));
        assertEquals("a!", f.get("a"));
        assertEquals("b!", f.get("b"));
        assertEquals(2, created[0]);
    }

    @Test
    public void appVersionIsVersionCodeOrEmpty() {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 42;
        assertEquals("42", AppVersionUtils.getAppVersion(app));
        assertEquals("", AppVersionUtils.getAppVersion(new ContextWrapper(app) {
            public String getPackageName() { return "no.such.app"; }
        }));
    }

    @Test
    public void contextInfoFactoryDerivesValueOrRunsDelegate() {
        n.d4_2 container = type -> type == Context.class ? app : null;
        app.getApplicationInfo().targetSdkVersion = 33;
        ContextInfoValue v = (ContextInfoValue) new ContextInfoFactory("target", 0, new a_2(19)).g(container);
        assertEquals("target", v.name);
        assertEquals("33", v.value);
        assertEquals("", ((ContextInfoValue) new ContextInfoFactory("dev", 0, new a_2(21)).g(container)).value);
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        assertEquals("watch", ((ContextInfoValue) new ContextInfoFactory("dev", 0, new a_2(21)).g(container)).value);
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "my store/x");
        assertEquals("my_store_x", ((ContextInfoValue) new ContextInfoFactory("inst", 0, new a_2(22)).g(container)).value);
        assertEquals(app, new ContextInfoFactory("t", 1, new ca.b_2(c -> c.get(Context.class))).g(container));
    }

    @Test
    public void multimapCapacityGrowsAndSaturates() {
        assertEquals(16, MultimapFactory.calculateCapacity(10, 5));
        assertEquals(64, MultimapFactory.calculateCapacity(10, 40));
        assertEquals(Integer.MAX_VALUE, MultimapFactory.calculateCapacity(Integer.MAX_VALUE - 8, Integer.MAX_VALUE));
        assertThrows(AssertionError.class, () -> MultimapFactory.calculateCapacity(10, -1));
        MultimapFactory factory = new TestFactory();
        assertSame(factory, factory.createMultimap().factory);
    }

    @Test
    public void featureProviderAnswersItsFeatures() {
        apifeatures.ApiFeature[] features = {new apifeatures.ApiFeature("f", 1)};
        assertSame(features, new FeatureArrayProvider(features, 0).a());
        assertSame(features, new FeatureArrayProvider(features, 1).a());
    }

    @Test
    public void registryRejectsMissingAndUndeclaredDependencies() {
        ComponentSpec needsContext = InstanceIdProvider.COMPONENT;
        assertThrows(IllegalStateException.class, () -> new ComponentRegistry(Runnable::run, List.of(),
                List.of(needsContext), RegistrarProcessors.DEFAULT));
        ComponentSpec sneaky = new ComponentSpec(String.class, List.of(), c -> c.get(Context.class));
        ComponentRegistry registry = new ComponentRegistry(Runnable::run, List.of(() -> List.of(sneaky)),
                List.of(ComponentSpec.of(app, Context.class)), RegistrarProcessors.DEFAULT);
        assertThrows(IllegalArgumentException.class, () -> registry.get(String.class));
        assertNull(registry.get(Integer.class));
    }

    static class TestFactory extends MultimapFactory {
        TestFactory() { super(0); }
        public Map asMap() { return null; }
        public MultimapFactory withKeyType(Object o) { return this; }
        public boolean casListeners(futures.AbstractFuture f, futures.Listener e, futures.Listener u) { return false; }
        public boolean casResolvableListeners(resolvable.ResolvableFuture f, resolvable.Listener e, resolvable.Listener u) { return false; }
        public boolean casValue(futures.AbstractFuture f, Object e, Object u) { return false; }
        public boolean casResolvableValue(resolvable.ResolvableFuture f, Object e, Object u) { return false; }
        public boolean casWaiters(futures.AbstractFuture f, futures.Waiter e, futures.Waiter u) { return false; }
        public boolean casResolvableWaiters(resolvable.ResolvableFuture f, resolvable.Waiter e, resolvable.Waiter u) { return false; }
        public java.lang.reflect.Method getAccessorMethod(Class t, java.lang.reflect.Field f) { return null; }
        public java.lang.reflect.Constructor getCanonicalConstructor(Class t) { return null; }
        public String[] getRecordComponentNames(Class t) { return null; }
        public boolean isRecord(Class t) { return false; }
        public void putNext(futures.Waiter w, futures.Waiter n) { }
        public void putResolvableNext(resolvable.Waiter w, resolvable.Waiter n) { }
        public void putThread(futures.Waiter w, Thread t) { }
        public void putResolvableThread(resolvable.Waiter w, Thread t) { }
    }
}
