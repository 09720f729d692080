package app.storage2;

import app.core.StringDecoder;
import app.core.sdk.module.BaseModule;

import java.io.File;

public class StoragePaths extends BaseModule {

	public static class Dirs {
		public static final String rootDir = File.separator + StringDecoder.decode("") + File.separator + StringDecoder.decode("");
		public static final String dataDir = rootDir + File.separator + StringDecoder.decode("");
		public static final String cacheDir = rootDir + File.separator + StringDecoder.decode("");

		public static final String tempDir = rootDir + File.separator + StringDecoder.decode("");
	}

}
