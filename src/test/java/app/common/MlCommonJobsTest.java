/*
 * Robolectric tests for the ML component layer. They cover a process-wide context holder that may
 * be initialized only once, an instance id that persists across providers, a named worker thread,
 * memoizing and capacity helpers, strings derived from the context, and a registry that rejects
 * undeclared dependencies. The field container answers only Context lookups, with the application.
 * done waits for Tasks finished on the worker thread. bareFactory generates a MultimapFactory
 * subclass at runtime so createMultimap can be called on a real instance.
 */
package app.common;

import static org.junit.Assert.*;
import static org.objectweb.asm.Opcodes.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import app.auth.MultimapFactory;
import app.bridge.*;
import com.google.android.gms.tasks.Task;
import com.it_nomads.fluttersecurestorage.ciphers.a_2;
import components.*;
import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.util.*;
import org.junit.Test;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MlCommonJobsTest {
  final Application app = RuntimeEnvironment.getApplication();
  /**
   * Context.class gives the application; any other type gives null.
   */
  final n.d4_2 container = type -> type == Context.class ? app : null;

  static Task done(Task t) throws InterruptedException {
    // Polls up to 500 times at 10 ms, about 5 s in all, and returns the task whether or not it
    // finished.
    for (int i = 0; i < 500 && !t.isComplete(); i++) Thread.sleep(10);
    return t;
  }

  /** A bare subclass: createMultimap uses no abstract member. */
  static MultimapFactory bareFactory() throws Exception {
    // COMPUTE_MAXS lets ASM fill in the stack and local sizes, which is why visitMaxs(0, 0) is
    // enough.
    ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS);
    cw.visit(V17, ACC_PUBLIC, "app/common/BareFactory", null, "app/auth/MultimapFactory", null);
    MethodVisitor mv = cw.visitMethod(ACC_PUBLIC, "<init>", "()V", null, null);
    mv.visitVarInsn(ALOAD, 0);
    mv.visitInsn(ICONST_0);
    // The generated no-arg constructor just calls super(0).
    mv.visitMethodInsn(INVOKESPECIAL, "app/auth/MultimapFactory", "<init>", "(I)V", false);
    mv.visitInsn(RETURN);
    mv.visitMaxs(0, 0);
    // defineClass needs the new class to be in the lookup class's package, which is why the name
    // is app/common/BareFactory.
    return (MultimapFactory) MethodHandles.lookup().defineClass(cw.toByteArray()).getConstructor().newInstance();
  }

  String info(int source) {
    // Wraps source in an a_2, resolves the factory against container and returns the derived
    // string.
    return ((ContextInfoValue) new ContextInfoFactory("n", 0, new a_2(source)).g(container)).value;
  }

  @Test
  public void mlKitContextDiscoversRegistrarsAndBuildsProvider() {
    // The static instance is cleared first so the "not initialized" message is checked whatever
    // earlier tests did.
    MlContextHolder.instance = null;
    assertEquals("MlKitContext has not been initialized",
        assertThrows(IllegalStateException.class, MlContextHolder::getInstance).getMessage());
    // Runnable::run executes work on the calling thread. The holder then resolves
    // InstanceIdProvider with the application as its context.
    MlContextHolder holder = MlContextHolder.initialize(app, Runnable::run);
    assertSame(holder, MlContextHolder.getInstance());
    assertSame(app, ((InstanceIdProvider) holder.getComponent(InstanceIdProvider.class)).context);
    assertEquals("MlKitContext is already initialized", assertThrows(IllegalStateException.class,
        () -> MlContextHolder.initialize(app, Runnable::run)).getMessage());
  }

  @Test
  public void instanceIdIsStoredOnce() {
    String id = new InstanceIdProvider(app).getInstanceId();
    // A second provider returns the same id, so the id is kept outside the provider object.
    assertEquals(id, new InstanceIdProvider(app).getInstanceId());
  }

  @Test
  public void workerRunsCallableOnMlHandlerThread() throws Exception {
    assertEquals("MLHandler", done(MlHandlerSingleton.runOnWorker(() -> Thread.currentThread().getName())).getResult());
    IOException failure = new IOException("x");
    // A thrown IOException becomes the task's exception as the very same object.
    assertSame(failure, done(MlHandlerSingleton.runOnWorker(() -> { throw failure; })).getException());
  }

  @Test
  public void memoizingFactoryCreatesOncePerKey() {
    List<Object> created = new ArrayList<>();
    MemoizingFactory f = new MemoizingFactory() {
      public Object create(Object key) { created.add(key); return key + "!"; }
    };
    f.get("a");
    f.get("b");
    // create runs once per distinct key. The repeated get("a") returns the cached "a!" without
    // calling create again.
    assertEquals("a!", f.get("a"));
    assertEquals(List.of("a", "b"), created);
  }

  @Test
  public void appVersionIsVersionCodeOrEmpty() {
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 42;
    // versionCode 42 becomes "42". An unknown package gives an empty string instead of an
    // exception.
    assertEquals("42", AppVersionUtils.getAppVersion(app));
    assertEquals("", AppVersionUtils.getAppVersion(new ContextWrapper(app) {
      public String getPackageName() { return "no.such.app"; }
    }));
  }

  @Test
  public void contextInfoFactoryDerivesValueOrRunsDelegate() {
    app.getApplicationInfo().targetSdkVersion = 33;
    // Source 19 gives targetSdkVersion as text. Source 21 gives "" until the watch feature is
    // present, then "watch". Source 22 gives the installer name with the space and slash turned
    // into underscores.
    assertEquals("33", info(19));
    assertEquals("", info(21));
    shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
    assertEquals("watch", info(21));
    app.getPackageManager().setInstallerPackageName(app.getPackageName(), "my store/x");
    assertEquals("my_store_x", info(22));
    // With a ca.b_2 delegate, the factory runs it against container and returns the Context it
    // looks up.
    assertEquals(app, new ContextInfoFactory("t", 1, new ca.b_2(c -> c.get(Context.class))).g(container));
  }

  @Test
  public void multimapCapacityGrowsAndSaturates() throws Exception {
    // From 10 with a minimum of 5 the result is 16, and with a minimum of 40 it is 64. Near the
    // int limit it stops at Integer.MAX_VALUE, and a negative minimum fails an assertion.
    assertEquals(16, MultimapFactory.calculateCapacity(10, 5));
    assertEquals(64, MultimapFactory.calculateCapacity(10, 40));
    assertEquals(Integer.MAX_VALUE, MultimapFactory.calculateCapacity(Integer.MAX_VALUE - 8, Integer.MAX_VALUE));
    assertThrows(AssertionError.class, () -> MultimapFactory.calculateCapacity(10, -1));
    MultimapFactory factory = bareFactory();
    // The multimap records the factory that created it.
    assertSame(factory, factory.createMultimap().factory);
  }

  @Test
  public void featureProviderAnswersItsFeatures() {
    apifeatures.ApiFeature[] features = {new apifeatures.ApiFeature("f", 1)};
    // Selectors 0 and 1 both return the same array instance.
    assertSame(features, new FeatureArrayProvider(features, 0).a());
    assertSame(features, new FeatureArrayProvider(features, 1).a());
  }

  @Test
  public void registryRejectsUndeclaredDependencies() {
    // bad declares no dependencies yet asks for Context, so resolving String through the registry
    // throws IllegalArgumentException.
    ComponentSpec bad = new ComponentSpec(String.class, List.of(), c -> c.get(Context.class));
    ComponentRegistry registry = new ComponentRegistry(Runnable::run, List.of(() -> List.of(bad)),
        List.of(ComponentSpec.of(app, Context.class)), RegistrarProcessors.DEFAULT);
    assertThrows(IllegalArgumentException.class, () -> registry.get(String.class));
  }
}
