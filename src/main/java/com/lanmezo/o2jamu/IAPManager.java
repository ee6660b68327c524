/*
 * Routes pipe-delimited in-app purchase commands from the game to a billing object, which is
 * chosen by the host's identifier. The single shared instance creates that billing object lazily
 * on the first RequestCommand. It then forwards payment, query and clear commands to it, while
 * boolean checks report false until it exists. Only RequestCommand and RequestCommandBool act; the
 * other typed requests return fixed defaults.
 */
package com.lanmezo.o2jamu;

import android.util.Log;

import com.lanmezo.billing.Billing;
import com.lanmezo.billing.chinamobile.ChinaMobileBillingManager;

public class IAPManager extends NativeRequest 
{
	static final ThreadLocal<IAPManager> threadInstance = new ThreadLocal<IAPManager>();
	static final Object lock = new Object();
	static IAPManager theInstance = null;
	
	private Billing m_billing = null;

	/**
	 * Each thread first checks its own ThreadLocal copy, so only its first call takes the lock.
	 * Inside the lock the one shared instance is read or created, so every thread gets the same
	 * object.
	 */
	public static IAPManager getInstance() 
	{
		IAPManager result = threadInstance.get();
		if ( result == null )
		{
			synchronized( lock )
			{
				result = theInstance;
				if ( result == null )
				{
					result = new IAPManager();
					theInstance = result;
				}
			}
			threadInstance.set( result );
		}
		return result;
	}
	
	/**
	 * Only one identifier value builds a billing object. For any other value the field stays null
	 * and the call only logs.
	 */
	private void InitBilling()
	{
		String identifier = UnityPlayerManager.getInstance().getIdentifier();
		Log.w("Unity", "**** Current Identifier : " + identifier);
		if(identifier.equals("ChinaMobileWithMRoad"))
			m_billing = new ChinaMobileBillingManager();
		else
			Log.e("Unity", "m_billing is null (Current Identifier : "+identifier+")");
	}
	
	public void ClearBilling() 
	{
		if( m_billing != null )
			m_billing.Destory();
	}
	
	@Override public void RequestCommand(String message) 
	{
		// Example: "IAPPayment|p1|x|c9" splits into [IAPPayment, p1, x, c9], so pid is p1 and
		// cppram is c9; field 2 is not read.
		String[] MessageType = message.split(m_SplitText);
		if( m_billing == null )
		{
			Log.e("Unity", "**** m_billing is null");
		 	InitBilling();
		}
		
		if( MessageType[0].equals("IAPPayment") )
		{
			Log.w("IAPManager.java", "Pid: " + MessageType[1] + " ** Cppram: " + MessageType[3]);
			String pid = MessageType[1];
			String cppram = MessageType[3];
			m_billing.IAPPayment(pid, cppram);
		}
		else if( MessageType[0].equals("IAPPaymentRequestGC") )
		{
			// Receives the whole unsplit message, not the parsed fields.
			m_billing.IAPPaymentRequestGC(message);
		} 	
		else if( MessageType[0].equals("IAPPaymentClear") )
		{
			m_billing.IAPPaymentClear();
		}
	}
	
	@Override public boolean RequestCommandBool(String message) 
	{
		boolean isSuccessed = false;
		// Unlike RequestCommand, this never creates the billing object, so a check sent before any
		// command returns false.
		if( m_billing != null )
		{
			Log.w("Unity", "IAPManager - RequestCommandBool : " + message);
			String[] MessageType = message.split(m_SplitText);
			if( MessageType[0].equals("IAPCheckPayment") )
			{
				isSuccessed = m_billing.IAPCheckPayment();
			}	
			else if( MessageType[0].equals("IAPCheckPurchase") )
			{
				isSuccessed = m_billing.IAPCheckPurchase();
			}	
		}
		
		return isSuccessed; 
	}
	@Override
	public int RequestCommandInt(String message) 
	{
		return 0;
	}
	@Override
	public float RequestCommandFloat(String message) 
	{
		return 0;
	}
	@Override
	public String RequestCommandString(String message) 
	{
		return "";
	}
	

	@Override public String GetGameObjectName() { return "PBN_IAP"; }	
	public static String GetCommandKey() { return "PBNIAPCommand"; }
		
	protected String ParseWithExcute(String message)
	{
		Log.w("Unity", "******************** [Android-IAPManager] request : " + message);

		Log.e("Unity", "********* " + message + " Error!" );
		return "";
	}
}
