/*
 * Supplies eight icon-and-title rows to a list view. The constructor builds one FrontPageItem per
 * row by pairing the frontPageItems string array with a fixed drawable list by index. getView
 * inflates single_row only when no recycled view is passed in. It caches the row's two child views
 * in a ViewHolder stored as the view's tag, so a recycled row only gets a new image and text.
 */
package ngb.newaj.unitconverter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class FrontPageAdapter extends BaseAdapter {

    Context context;
    ArrayList<FrontPageItem> items;
    public FrontPageAdapter(Context context){
        this.context=context;
        items=new ArrayList<FrontPageItem>();
        String[] titles=
                context.getResources().getStringArray(R.array.frontPageItems);
        // The order here must match the order of titles in frontPageItems, because both arrays are
        // read with the same index.
        int[] imageRes=
                {R.drawable.lengthlogo,R.drawable.volumelogo,
                        R.drawable.weightlogo,R.drawable.pressurelogo,
                        R.drawable.timelogo,
                        R.drawable.forcelogo,R.drawable.arealogo,R.drawable.temparlogo};
        // The bound is fixed at 8, so the string array must hold at least eight titles or
        // titles[i] throws ArrayIndexOutOfBoundsException; any extra titles are ignored.
        for(int i=0;i<8;i++){
            FrontPageItem item=new FrontPageItem(imageRes[i], titles[i]);
            items.add(item);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // holder is attached as the tag that later calls read back.
        if (convertView==null){
            LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView=inflater.inflate(R.layout.single_row,parent,false);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);

        }else{
            holder=(ViewHolder) convertView.getTag();
        }
        FrontPageItem item=items.get(position);
        holder.icon.setImageResource(item.imageRes);
        holder.title.setText(item.title);
        return convertView;
    }


    /**
     * Holds the row's child views so each rebind skips the findViewById lookups.
     */
    class ViewHolder{
        ImageView icon;
        TextView title;
        public ViewHolder(View v){
            icon=v.findViewById(R.id.myImageView);

            title=v.findViewById(R.id.myTextView);
        }
    }


}
