package com.quarorio.xirea;

import T0.m_2;

import a.a_2;

import android.app.Application;
import android.content.Context;

import crash.CrashHandler;

import startup.AppInitializer;

public final class XireaApplication extends Application {
	public static final int FLAGS = 0;
	/**
	 * Eight lazily held dependencies, each built by AppInitializer with its index 0 to 7.
	 */
	public final m_2 lazyDependency0 = a_2.A(new AppInitializer(this, 0));
	public final m_2 lazyDependency1 = a_2.A(new AppInitializer(this, 1));
	public final m_2 lazyDependency2 = a_2.A(new AppInitializer(this, 2));
	public final m_2 lazyDependency3 = a_2.A(new AppInitializer(this, 3));
	public final m_2 lazyDependency4 = a_2.A(new AppInitializer(this, 4));
	public final m_2 lazyDependency5 = a_2.A(new AppInitializer(this, 5));
	public final m_2 lazyDependency6 = a_2.A(new AppInitializer(this, 6));
	public final m_2 lazyDependency7 = a_2.A(new AppInitializer(this, 7));

	public XireaApplication() {
		// The ninth lazy value is created but not kept.
		a_2.A(new AppInitializer(this, 8));
	}

	@Override // android.app.Application
	public final void onCreate() {
		super.onCreate();
		Context applicationContext = getApplicationContext();
		// The old handler must be read before the new one is set; otherwise CrashHandler would be
		// handed itself.
		Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		// Install a crash handler that is given the previous default handler.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(applicationContext, defaultUncaughtExceptionHandler));
	}
}
