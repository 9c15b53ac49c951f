/*
 * Builds a fresh DeptListAdapter for activity.deptId and then installs it. doWork reads the
 * department and turns its sub-departments into DeptGroups. Their sub-departments become
 * SubGroups, and a fourth level is kept as plain department lists. doWork also requests user
 * states and head images for the direct users. onDone swaps the adapter into the list and sets the
 * action bar title, and it is the only step that touches the list widget.
 */
package com.belreno.activity;

import com.belreno.model.Conversation;
import com.belreno.model.TransferProgress;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.ServiceManager;
import com.belreno.utils.AppUtils;
import com.belreno.utils.HeadImageUtils;

import java.util.ArrayList;
import java.util.List;

class DeptLoadTask extends BackgroundTask
{
    final DeptActivity activity;
    private DeptListAdapter adapter = null;
 
    DeptLoadTask(DeptActivity activity)
    {
        this.activity = activity;
    }

    
    @Override
    protected void doWork()
    {
        adapter = new DeptListAdapter(activity);
        
        ChatDatabase db = ChatDatabase.getInstance();
        
        TransferProgress dept = db.getDepartment(activity.deptId); // 父部门
        adapter.setDept(dept);
        
        for(TransferProgress subDept : db.getDepartments(activity.deptId)) // 子部门
        {
            DeptGroup node = new DeptGroup(activity);
            node.setDept(subDept);
            // The adapter was just created and its checked map is empty, so this is always false:
            // every group starts collapsed.
            node.setExpanded(adapter.isChecked(subDept.getProgress()));
            
            List<Conversation> users = db.getUsersByDept(subDept.getProgress());
            node.setUsers(users);
            
            List<SubGroup> subNodes = new ArrayList<SubGroup>();
            List<TransferProgress> subSubDepts = db.getDepartments(subDept.getProgress()); // 子子部门
            for(TransferProgress subSubDept : subSubDepts)
            {
                SubGroup subNode = new SubGroup(activity);
                subNode.setDept(subSubDept);
                
                List<Conversation> subUsers = db.getUsersByDept(subSubDept.getProgress());
                subNode.setUsers(subUsers);
                
                List<TransferProgress> subSubSubDepts = db.getDepartments(subSubDept.getProgress());
                // These departments get no users or deeper levels here. Each one becomes a
                // SubDeptItem row that opens a new DeptActivity when tapped.
                subNode.setSubDepts(subSubSubDepts);
                
                subNodes.add(subNode);
            }
            
            node.setSubDepts(subNodes);
            
            adapter.addNode(node);
        }
        
        List<Conversation> list = db.getUsersByDept(activity.deptId);
        List<String> accounts = new ArrayList<String>();
        for(Conversation user : list)
        {
            accounts.add(user.getRawName());
        }
        
        // The state request and image load are skipped when the department has no direct users.
        // The reply comes back through DeptDataCallback under the same stateRequestId.
        if(accounts.size() > 0)
        {
            ServiceManager.getInstance()
                .sendUserStateReq(accounts, activity.stateRequestId);
            String[] args = new String[accounts.size()];
            accounts.toArray(args);
            HeadImageUtils.loadHeadImages(activity, args);
        }
        adapter.setUsers(list);
    }

    @Override
    protected void onDone()
    {
        activity.deptList.setAdapter(null);
        // deptAdapter is assigned before the list is re-attached, because HeaderClickListener,
        // SubGroupClickListener and RefreshRunnable2 all read activity.deptAdapter.
        activity.deptAdapter = adapter;
        activity.deptAdapter.notifyDataSetChanged();
        activity.deptList.setAdapter(activity.deptAdapter);
        
        // The title comes from the parent department loaded in doWork.
        AppUtils.setActionBarTitle(activity.getSupportActionBar(), activity.deptAdapter.getDept()
            .getLabel());
    }
}
