package app.fuel.ui

import app.binding.AutoRechargeValueBinding
import app.listeners.BindingViewHolder
import br.com.dormerix.zonaazul.activity.tag.old.ZalreLorAutoRechargeOptionsActivity
import br.com.jalravo.ftz.R

// Kept out of the build: kind 5 of MultiTypeRecyclerAdapter, for the old toll-tag auto-recharge options screen
// (activity/tag/old/ZalreLorAutoRechargeOptionsActivity), which is not in the first commit and which no file opens.
// In MultiTypeRecyclerAdapter it was this constructor and this onBindViewHolder branch:
//
//     constructor(activity: ZalreLorAutoRechargeOptionsActivity, values: IntArray?) : super(activity, R.layout.item_auto_recharge_value, 20, *(values ?: IntArray(0))) {
//         kind = 5
//         source = activity
//     }
//
//             5 -> {
//                 val binding = (holder as BindingViewHolder).binding as AutoRechargeValueBinding
//                 val activity = source as ZalreLorAutoRechargeOptionsActivity
//                 binding.setVariable(196, activity.selectedOption)
//                 super.onBindViewHolder(holder, position)
//             }
