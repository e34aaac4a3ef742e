/*
 * Lists language names in a RecyclerView through BaseRecyclerAdapter, which calls convert to bind
 * each row and onCreateViewHolder to inflate item_setting_language. Each row shows a checked or
 * unchecked icon by comparing its name with the current language from LocaleUtils. It hides the
 * divider on the last row and picks a rounded background by position, so the rows form one card.
 */
package net.evroto.applock.modules.settings.language;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applock.lockitpro.R;

import com.quavetia.commonlibrary.recycleview.BaseRecyclerAdapter;

import net.evroto.applock.utils.LocaleUtils;

public class LanguageAdapter extends BaseRecyclerAdapter {
    @Override
    protected void convert(RecyclerView.ViewHolder viewHolder, Object item, int position) {
        // Items must be Strings and holders must be LanguageViewHolder; anything else fails the
        // cast.
        bindItem((LanguageViewHolder) viewHolder, (String) item, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return createItemHolder(viewGroup, viewType);
    }

    public LanguageAdapter(Context context) {
        super(context);
    }

    protected void bindItem(LanguageViewHolder holder, String language, int position) {
        // Read again on every bind, so rebinding after a language change updates the check marks.
        String currentLanguage = LocaleUtils.getLanguage(context);
        // If the current language equals the language_default string (ignoring case), row 0 is
        // checked whatever its text. Every other row falls through to an exact, case-sensitive
        // match, so a current value of "English" leaves a row named "english" unchecked.
        if (context.getResources().getString(R.string.language_default).equalsIgnoreCase(currentLanguage) && position==0){
            holder.checkIcon.setImageResource(R.drawable.ic_app_recommend_checked);
        }else {
            if (currentLanguage.equals(language)) {
                holder.checkIcon.setImageResource(R.drawable.ic_app_recommend_checked);
            } else {
                holder.checkIcon.setImageResource(R.drawable.ic_recommend_app_unchecked);
            }
        }

        holder.nameText.setText(language);

        int visibility = View.VISIBLE;
        // Only the last row hides its divider.
        if (position == getItemCount() - 1) {
            visibility = View.GONE;
        }
        holder.divider.setVisibility(visibility);

        int contentBg = R.drawable.shape_corner_white;
        // The first row is rounded at the top, the last at the bottom, and middle rows get the
        // plain shape. With a single item, position 0 wins, so only the top corners are rounded.
        if (position == 0) {
            contentBg = R.drawable.shape_corner_white_top_8;
        } else if (position == getItemCount() - 1) {
            contentBg = R.drawable.shape_corner_white_bottom_8;
        }
        holder.contentLayout.setBackgroundResource(contentBg);
    }

    @NonNull
    public LanguageViewHolder createItemHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_setting_language, viewGroup, false);
        return new LanguageViewHolder(view);
    }

    class LanguageViewHolder extends RecyclerView.ViewHolder {
        ImageView checkIcon;
        TextView nameText;
        LinearLayout contentLayout;
        View divider;

        public LanguageViewHolder(View view) {
            super(view);
            checkIcon = view.findViewById(R.id.ivLanguage);
            nameText = view.findViewById(R.id.tvLanguage);
            divider = view.findViewById(R.id.viewLine);
            contentLayout = view.findViewById(R.id.llContent);
        }
    }
}
