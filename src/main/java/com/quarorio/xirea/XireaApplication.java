/*
 * Application that holds the app's shared services as lazy singletons and installs a crash handler
 * when the process starts. Each Lazy field wraps an AppInitializer given this application and an
 * index, and the matching getter casts the built value to its service type, so an index and its
 * getter must agree or the cast fails. The first getter call builds the object and every later
 * call returns that same instance.
 */
package com.quarorio.xirea;

import app.ai.load.AiEngine;
import app.chat.ChatViewModel;

import com.quarorio.xirea.ai.LlamaCpp;
import com.quarorio.xirea.data.database.XireaDatabase;
import com.quarorio.xirea.data.preferences.UserPreferences;
import com.quarorio.xirea.data.repository.ChatRepository;
import com.quarorio.xirea.data.repository.ModelRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.app.Application;
import android.content.Context;

import crash.CrashHandler;

import startup.AppInitializer;

public final class XireaApplication extends Application {
	public static final int FLAGS = 0;
	/**
	 * Kotlin's lazy defaults to synchronized mode, so if two threads call a getter for the first
	 * time at once, its initializer still runs only once.
	 */
	public final Lazy lazyDependency0 = LazyKt.lazy(new AppInitializer(this, 0));
	public final Lazy lazyDependency1 = LazyKt.lazy(new AppInitializer(this, 1));
	public final Lazy lazyDependency2 = LazyKt.lazy(new AppInitializer(this, 2));
	public final Lazy lazyDependency3 = LazyKt.lazy(new AppInitializer(this, 3));
	public final Lazy lazyDependency4 = LazyKt.lazy(new AppInitializer(this, 4));
	public final Lazy lazyDependency5 = LazyKt.lazy(new AppInitializer(this, 5));
	public final Lazy lazyDependency6 = LazyKt.lazy(new AppInitializer(this, 6));
	public final Lazy lazyDependency7 = LazyKt.lazy(new AppInitializer(this, 7));

	public XireaApplication() {
		// The ninth lazy value is created but not kept.
		LazyKt.lazy(new AppInitializer(this, 8));
	}

	public final XireaDatabase getDatabase() {
		return (XireaDatabase) lazyDependency0.getValue();
	}

	public final ChatRepository getChatRepository() {
		return (ChatRepository) lazyDependency1.getValue();
	}

	public final ModelRepository getModelRepository() {
		return (ModelRepository) lazyDependency2.getValue();
	}

	public final UserPreferences getUserPreferences() {
		return (UserPreferences) lazyDependency3.getValue();
	}

	public final LlamaCpp getLlamaCpp() {
		return (LlamaCpp) lazyDependency4.getValue();
	}

	public final AiEngine getAiEngine() {
		return (AiEngine) lazyDependency5.getValue();
	}

	public final ChatViewModel getChatViewModel() {
		return (ChatViewModel) lazyDependency6.getValue();
	}

	public final app.chat2.ChatViewModel getHomeViewModel() {
		return (app.chat2.ChatViewModel) lazyDependency7.getValue();
	}

	@Override // android.app.Application
	public final void onCreate() {
		super.onCreate();
		Context applicationContext = getApplicationContext();
		// Read before the new handler is set; reading it afterwards would return the CrashHandler
		// itself, and the previous handler would be lost.
		Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
		// Install a crash handler that is given the previous default handler.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(applicationContext, defaultUncaughtExceptionHandler));
	}
}
