/*
 * Dagger factory that builds a new IntentUnpackerFromText on each get(), giving it the current
 * value of its one text-file-writer provider. create() is the static equivalent of the
 * constructor.
 */
package net.brasatix.recommender.receiving;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.brasatix.recommender.file.ITextFileWriter;

public final class IntentUnpackerFromText_Factory implements Factory<IntentUnpackerFromText> {
  private final Provider<ITextFileWriter> textFileWriterProvider;

  public IntentUnpackerFromText_Factory(Provider<ITextFileWriter> textFileWriterProvider) {  
    this.textFileWriterProvider = textFileWriterProvider;
  }

  @Override  public IntentUnpackerFromText get() {  
    return new IntentUnpackerFromText(textFileWriterProvider.get());  }

  public static Factory<IntentUnpackerFromText> create(Provider<ITextFileWriter> textFileWriterProvider) {  
    return new IntentUnpackerFromText_Factory(textFileWriterProvider);
  }
}
