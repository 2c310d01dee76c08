/*
 * Turns image names in Html text into bundled drawables for Android's Html.ImageGetter callback.
 * Only the names step1 to step4 are known; any other name yields null, and every request is
 * logged.
 */
package net.brasatix.recommender.file;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

import javax.inject.Inject;

import net.brasatix.recommender.R;
import net.brasatix.recommender.logging.ILoggerFactory;

public class ImageGetter implements Html.ImageGetter
{
    private Context context;
    private ILoggerFactory logger;

    @Inject
    public ImageGetter(
        Context context,
        ILoggerFactory logger)
    {
        this.context = context;
        this.logger = logger;
    }
    
    @Override
    public Drawable getDrawable(String source)
    {
        logger.getCurrentApplicationLogger().debug("ImageGetter {}", source);
        
        int id;

        // equals is case-sensitive, so 'Step1' falls through to the null branch.
        if (source.equals("step1")) 
        {
            id = R.drawable.step1;
        }
        else if (source.equals("step2")) 
        {
            id = R.drawable.step2;
        }
        else if (source.equals("step3")) 
        {
            id = R.drawable.step3;
        }
        else if (source.equals("step4")) 
        {
            id = R.drawable.step4;
        }
        else 
        {   
            return null;
        }  

        Drawable d =  context.getResources().getDrawable(id); 

        // Html lays out the image by the drawable's bounds, so without them the image would have
        // zero size. Using the intrinsic size keeps its natural dimensions.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());

        return d;
    }
}
