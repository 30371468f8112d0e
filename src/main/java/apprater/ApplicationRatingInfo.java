/*
 * Builds a fixed snapshot of the running app's display label, version code and version name, read
 * from the PackageManager under the context's own package name. The private constructor leaves
 * createApplicationInfo as the only way to get an instance, and the fields are set only there.
 */
package apprater;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class ApplicationRatingInfo
{
	private String applicationName;
	private int applicationVersionCode;
	private String applicationVersionName;
	
	public String getApplicationName()
	{
		return this.applicationName;
	}
	
	public int getApplicationVersionCode()
	{
		return this.applicationVersionCode;
	}
	
	public String getApplicationVersionName()
	{
		return this.applicationVersionName;
	}
	
	private ApplicationRatingInfo()
	{
		
	}
	
	public static ApplicationRatingInfo createApplicationInfo(Context context)
	{
		PackageManager packageManager = context.getPackageManager();
		ApplicationInfo applicationInfo = null;
		PackageInfo packageInfo = null;
		try
		{
			// Both lookups pass flags 0, so only the basic application and package records are
			// requested.
			applicationInfo = packageManager.getApplicationInfo(context.getApplicationInfo().packageName, 0);
			packageInfo = packageManager.getPackageInfo(context.getApplicationInfo().packageName, 0);
		}
		catch(PackageManager.NameNotFoundException e)
		{
		
		}
		ApplicationRatingInfo info = new ApplicationRatingInfo();
		// The label is the name the user sees, turned from a CharSequence into a String.
		info.applicationName = packageManager.getApplicationLabel(applicationInfo).toString();
		info.applicationVersionCode = packageInfo.versionCode;
		info.applicationVersionName = packageInfo.versionName;
		return info;
	}
}
