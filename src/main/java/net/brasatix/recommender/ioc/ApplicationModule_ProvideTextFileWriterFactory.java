/*
 * Provides ITextFileWriter: get() obtains a TextFileWriter from its provider, passes it to
 * ApplicationModule.provideTextFileWriter, and returns the module's answer only after confirming
 * it is non-null.
 */
package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.file.ITextFileWriter;
import net.brasatix.recommender.file.TextFileWriter;

public final class ApplicationModule_ProvideTextFileWriterFactory
    implements Factory<ITextFileWriter> {
  private final ApplicationModule module;
  /**
   * Resolved inside get(), with one request per call.
   */
  private final Provider<TextFileWriter> writerProvider;

  public ApplicationModule_ProvideTextFileWriterFactory(
      ApplicationModule module,
      Provider<TextFileWriter> writerProvider) {
    this.module = module;
    this.writerProvider = writerProvider;
  }

  @Override
  public ITextFileWriter get() {
    // A NullPointerException raised here carries the message below, which points to the
    // non-@Nullable @Provides method as the source rather than the caller.
    return Preconditions.checkNotNull(
        module.provideTextFileWriter(writerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITextFileWriter> create(
      ApplicationModule module,
      Provider<TextFileWriter> writerProvider) {
    return new ApplicationModule_ProvideTextFileWriterFactory(module, writerProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideTextFileWriter(net.brasatix.recommender.file.TextFileWriter)}.
   */
  public static ITextFileWriter proxyProvideTextFileWriter(
      ApplicationModule instance, TextFileWriter writer) {
    return instance.provideTextFileWriter(writer);
  }
}
