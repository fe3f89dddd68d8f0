/*
 * Subclasses FileProvider unchanged, giving a separate class to register as its own provider.
 */
package com.zenrevel.tv.downloadinstaller;

import androidx.core.content.FileProvider;

public class DownloadInstallerProvider extends FileProvider {
}
