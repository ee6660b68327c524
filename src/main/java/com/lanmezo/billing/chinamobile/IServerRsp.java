package com.lanmezo.billing.chinamobile;

/**
 * Single-method callback taking the result code and the request address.
 */
public interface IServerRsp {
	/**
	 * 获取服务器返回
	 * @param result
	 * 			结果代码
	 * @param request
	 * 			服务器的请求地址
	 */
	public void onResult( int result, String request);
}
