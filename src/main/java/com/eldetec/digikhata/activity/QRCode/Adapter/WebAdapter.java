/*
 * Binds a list of WebModel session entries to the rows of a RecyclerView. A row whose login flag
 * is the string "1" shows a name-plus-OS label, a timestamp and an icon chosen by a substring of
 * the name; any other row hides its container. Tapping a shown row passes its name, time, key and
 * OS to the hosting BarcodeActivity's showDialogs, so the adapter's context must be that activity.
 */
package com.eldetec.digikhata.activity.QRCode.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.QRCode.Model.WebModel;
import com.eldetec.digikhata.activity.QRCode.BarcodeActivity;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.ArrayList;

public class WebAdapter extends RecyclerView.Adapter<WebAdapter.ViewHolder> {

    Context context;
    ArrayList<WebModel> list;
    private String language;

    public WebAdapter(Context context, ArrayList<WebModel> list) {
        this.context = context;
        this.list = list;
        // Read once at construction and copied into the field, so a later change to the stored
        // value does not reach an adapter that already exists.
        language = SharedPreferenceClass.getValue("language","");

    }

    @Override
    public int getItemCount() { return list.size(); }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        // An exception while binding one row is caught and printed, so a bad entry leaves that row
        // partly updated instead of stopping the whole list.
        try{

            final WebModel webModel = list.get(position);

            if(webModel.getLogin().equals("1"))
            {
                // Visibility is set back to VISIBLE on each shown row because holders are recycled
                // and may come from a row that was hidden.
                holder.container.setVisibility(View.VISIBLE);

                holder.name.setText(webModel.getName() + " ( " + webModel.getOs() + " ) ");
                holder.mainDate.setText(webModel.getDate_time());
                String key= webModel.getKey();



                // The checks run in order and the first match wins, so a name holding two of these
                // tokens gets the earlier token's icon. A name matching none of them falls through
                // to the final default icon.
                if(webModel.getName().contains("Edge"))
                {
                    holder.ivThumb.setImageResource(R.drawable.browser_microsoft_icon);
                }
                else if(webModel.getName().contains("Chrome"))
                {
                    holder.ivThumb.setImageResource(R.drawable.chrome_logo_social_social_media_icon);
                }
                else if(webModel.getName().contains("Safari"))
                {
                    holder.ivThumb.setImageResource(R.drawable.safari_social_icon);
                }
                else if(webModel.getName().contains("Opera"))
                {
                    holder.ivThumb.setImageResource(R.drawable.opera_icon);
                }
                else if(webModel.getName().contains("Firefox"))
                {
                    holder.ivThumb.setImageResource(R.drawable.firefox_web_browser_icon);
                }
                else
                {
                    holder.ivThumb.setImageResource(R.drawable.microsoft_os_pc_system_icon);
                }

                // The listener captures this row's model and key, so a tap uses the values bound
                // here. The cast fails on tap if context is not a BarcodeActivity.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BarcodeActivity)context).showDialogs(webModel.getName(), webModel.getDate_time(),key,webModel.getOs());
                    }
                });
            }
            else
            {
                // Entries with any other login value keep their position in the list but hide
                // their content.
                holder.container.setVisibility(View.GONE);
            }



        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) { return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.webitem_layout, parent, false)); }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView sub, tvInitials, name, mainDate, givegot,notfound;
        CardView cvThumb;
        ImageView cross, ivThumb;
        RelativeLayout container;




        /**
         * The constructor looks up only the thumbnail card, icon, name, date and container views.
         * Of these, onBindViewHolder uses ivThumb, name, mainDate and container.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            cvThumb     = itemView.findViewById(R.id.cvThumb);
            ivThumb     = itemView.findViewById(R.id.ivThumb);
            name        = itemView.findViewById(R.id.name);
            mainDate    = itemView.findViewById(R.id.mainDate);

            container = itemView.findViewById(R.id.container);

        }
    }


}
