/*
 * Runs Robolectric tests with a class loader told not to instrument classes under org.apache.http.
 * Those classes then load as the test classpath provides them.
 */
package com.prirorex;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/** Keeps httpclient's org.apache.http whole: android-all's partial copy breaks https. */
public class AppRunner extends RobolectricTestRunner {
	public AppRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// Starts from the default configuration for the method and adds only this exclusion; the
		// name is a prefix, so it covers every class and subpackage under it.
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("org.apache.http.").build();
	}
}
