/*
 * Binder returned by DownloadService.onBind. onTransact only delegates to Binder, so no custom
 * transaction codes are handled.
 */
package com.bravatia.box.service;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

final class ServiceBinder extends Binder {
	final DownloadService service;

	ServiceBinder(DownloadService service) {
		this.service = service;
	}

	protected final boolean onTransact(int code, Parcel request, Parcel reply,
			int flags) throws RemoteException {
		return super.onTransact(code, request, reply, flags);
	}
}
