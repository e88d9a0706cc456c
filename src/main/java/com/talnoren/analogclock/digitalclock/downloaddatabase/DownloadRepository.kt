package com.talnoren.analogclock.digitalclock.downloaddatabase

import downloads.DownloadDao

/**
 * Holds only the download DAO, which DownloadsListViewModel calls directly.
 */
class DownloadRepository(val downloadDao: DownloadDao)
