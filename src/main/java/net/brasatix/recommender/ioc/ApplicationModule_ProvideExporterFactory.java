/*
 * Factory for the IExporter binding: get takes an ExportToJson from exporterProvider, returns it
 * through ApplicationModule.provideExporter and throws a NullPointerException if the result is
 * null. The static proxy calls the module method without that check.
 */
package net.brasatix.recommender.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.brasatix.recommender.json.ExportToJson;
import net.brasatix.recommender.json.IExporter;

public final class ApplicationModule_ProvideExporterFactory implements Factory<IExporter> {
  private final ApplicationModule module;
  private final Provider<ExportToJson> exporterProvider;

  public ApplicationModule_ProvideExporterFactory(ApplicationModule module,
      Provider<ExportToJson> exporterProvider) {
    this.module = module;
    this.exporterProvider = exporterProvider;
  }

  /**
   * No exporter is kept between calls; each get asks exporterProvider afresh.
   */
  @Override
  public IExporter get() {
    return Preconditions.checkNotNull(
        module.provideExporter(exporterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IExporter> create(ApplicationModule module,
      Provider<ExportToJson> exporterProvider) {
    return new ApplicationModule_ProvideExporterFactory(module, exporterProvider);
  }

  /** Proxies {@link ApplicationModule#provideExporter(ExportToJson)}. */
  public static IExporter proxyProvideExporter(ApplicationModule instance, ExportToJson exporter) {
    return instance.provideExporter(exporter);
  }
}
